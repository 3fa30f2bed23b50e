package net.minecraft;

/** Stand-in for FeatureSet. */
public final class class_7699 {
}
