// Stand-in for the game's block position: a type only.
package net.minecraft.core;

public class BlockPos {}
