/*
 * Opens the roulette screen when a player uses this block. The packet is sent only when
 * level.m_5776_() is false and the player is a ServerPlayer, through
 * RouletteNetwork.openScreenForPlayer.
 */
package com.example.simpleroulette;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class RouletteBlock extends Block {
    public RouletteBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }
    @Override
    public boolean m_7923_(BlockState state) { return true; }
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
            RouletteNetwork.openScreenForPlayer(serverPlayer);
        }
        // The result depends only on level.m_5776_(), the same flag that decides above whether a
        // packet is sent.
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
