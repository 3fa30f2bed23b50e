package net.fabricmc.api;

/** Stand-in for Fabric Loader's Environment marker. */
public @interface Environment {
	EnvType value();
}
