// Stand-in for the game's launcher: loads the mod as Forge does, starts the server, joins one player and reads input lines.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static final ServerPlayer PLAYER = new ServerPlayer();
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    /**
     * Reads commands from standard input after loading, whereas the game's launcher parses startup
     * options and opens the client.
     */
    public static void main(String[] args) throws Exception {
        load(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    public static void load(String... args) throws Exception {
        Class.forName(Items.class.getName());
        for (int i = 1; i < args.length; i++) Items.add(args[i]);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Class.forName(args[0]).getConstructor().newInstance();
        modBus.post(new FMLCommonSetupEvent());
        // Only these two tabs get the contents event, whereas Forge fires it for every creative
        // tab.
        for (ResourceLocation tab : List.of(CreativeModeTabs.f_256791_, CreativeModeTabs.f_256837_)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            System.out.println("Tab " + tab + ": " + event.items.stream().map(ForgeRegistries.ITEMS::getKey).toList());
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            // Both predicates test the channel's own version, since client and server share one
            // process; in the game each side tests the version the other side sends.
            if (!channel.clientAccepts.test(channel.version.get()) || !channel.serverAccepts.test(channel.version.get())) {
                throw new IllegalStateException("Channel " + channel.name + " refused the other side's version");
            }
        }
        Minecraft.m_91087_().player = PLAYER;
        System.out.println("Player joined");
    }

    public static void run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "give" -> {
                    Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(words[1]));
                    if (item == null) throw new IllegalArgumentException("Unknown item: " + words[1]);
                    PLAYER.m_150109_().m_36054_(new ItemStack(item, Integer.parseInt(words[2])));
                }
                case "use" -> {
                    for (Level level : List.of(new Level(true), new Level(false))) {
                        System.out.println((level.m_5776_() ? "client: " : "server: ") + ForgeRegistries.BLOCKS.getValue(new ResourceLocation("simpleroulette", "roulette_terminal"))
                                .m_6227_(new BlockState(), level, new BlockPos(), PLAYER, InteractionHand.MAIN_HAND, new BlockHitResult()));
                    }
                }
                case "click" -> Minecraft.m_91087_().f_91080_.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                case "wait" -> {
                    GuiGraphics frame = new GuiGraphics();
                    for (long end = System.currentTimeMillis() + Long.parseLong(words[1]); System.currentTimeMillis() < end; Thread.sleep(50)) {
                        frame = new GuiGraphics();
                        if (Minecraft.m_91087_().f_91080_ != null) Minecraft.m_91087_().f_91080_.m_88315_(frame, 0, 0, 0f);
                    }
                    ImageIO.write(frame.image, "png", new File("screen.png"));
                }
                case "inv" -> {
                    for (int i = 0; i < PLAYER.m_150109_().m_6643_(); i++) {
                        ItemStack stack = PLAYER.m_150109_().m_8020_(i);
                        if (stack.count > 0) System.out.println("slot " + i + ": " + ForgeRegistries.ITEMS.getKey(stack.item) + " x" + stack.count);
                    }
                }
                case "console" -> COMMANDS.execute(line.trim().substring(8), new CommandSourceStack(null, 4));
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown input: " + line);
                    COMMANDS.execute(line.substring(1), new CommandSourceStack(PLAYER, 0));
                }
            }
        } catch (RuntimeException e) {
            // Runtime errors, including unknown commands, are printed and swallowed, whereas the
            // game reports a failed command to its source.
            System.out.println(e.getMessage());
        }
    }
}
