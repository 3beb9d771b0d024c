/*
 * Mod entry point that wires the roulette together at startup. The constructor registers the
 * blocks and two mod-bus listeners, and subscribes this instance to the Forge bus. Common setup
 * registers the network messages, and the creative-tab event adds the roulette block to two tabs.
 * Server start loads the config, and command registration adds /roulette open and /roulette
 * reload.
 */
package com.example.simpleroulette;

import com.mojang.logging.LogUtils;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(SimpleRoulette.MODID)
public class SimpleRoulette {
    public static final String MODID = "simpleroulette";
    public static final Logger LOGGER = LogUtils.getLogger();

    public SimpleRoulette() {
        LOGGER.info("[SimpleRoulette] Инициализация рулетки...");
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(modEventBus);
        modEventBus.addListener(this::setup);
        modEventBus.addListener(this::addCreative); // Слушатель для креативной вкладки

        // Registering this instance is what lets the @SubscribeEvent methods below receive
        // Forge-bus events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the channel's message registration to the main thread instead of
        // running it during parallel setup.
        event.enqueueWork(RouletteNetwork::register);
    }

    // Добавляем блок рулетки в креативные вкладки
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256791_ || event.getTabKey() == CreativeModeTabs.f_256837_) {
            event.m_246326_(ModBlocks.ROULETTE_TERMINAL.get());
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // The config is read at every server start, so edits on disk take effect at the next start
        // or through /roulette reload.
        RouletteConfig.load();
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("roulette")
                .then(Commands.m_82127_("open").executes(ctx -> {
                    // Only a player source gets a screen. From any other source the command does
                    // nothing but still returns 1.
                    if (ctx.getSource().m_81373_() instanceof ServerPlayer player) {
                        RouletteNetwork.openScreenForPlayer(player);
                    }
                    return 1;
                }))
                .then(Commands.m_82127_("reload").requires(s -> s.m_6761_(2)).executes(ctx -> {
                    RouletteConfig.load();
                    ctx.getSource().m_288197_(() -> Component.m_237113_("§aКонфиг рулетки обновлен!"), true);
                    return 1;
                }))
        );
    }
}
