// Stand-in for the game's block hit: a type only.
package net.minecraft.world.phys;

public class BlockHitResult {}
