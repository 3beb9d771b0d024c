/*
 * Registers the roulette terminal block and its block item through two deferred registers.
 * register must be given the mod event bus, or neither register adds its entries when the game
 * builds its registries.
 */
package com.example.simpleroulette;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, SimpleRoulette.MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, SimpleRoulette.MODID);

    public static final RegistryObject<Block> ROULETTE_TERMINAL = BLOCKS.register("roulette_terminal",
            () -> new RouletteBlock(BlockBehaviour.Properties.m_284310_()));
    /**
     * The item supplier calls ROULETTE_TERMINAL.get(), which works only once the block exists;
     * Forge fills the block registry before the item registry, and the supplier runs lazily, so
     * the block is there by then.
     */
    public static final RegistryObject<Item> ROULETTE_TERMINAL_ITEM = ITEMS.register("roulette_terminal",
            () -> new BlockItem(ROULETTE_TERMINAL.get(), new Item.Properties()));

    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }
}
