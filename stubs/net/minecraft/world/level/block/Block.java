// Stand-in for the game's block: its item and its right-click.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block {
    public Item item;

    /**
     * The properties are ignored here, unlike the game's block, which keeps them for its
     * behaviour.
     */
    public Block(BlockBehaviour.Properties properties) {}

    public boolean m_7923_(BlockState state) {
        return false;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public Item asItem() {
        return item;
    }
}
