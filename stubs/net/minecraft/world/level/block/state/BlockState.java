// Stand-in for the game's block state: a type only.
package net.minecraft.world.level.block.state;

public class BlockState {}
