/*
 * Drives the mod end to end through the stub launcher. run feeds input lines to Main and captures
 * everything printed, and the tests check that text, the static config fields, the open screen and
 * the player's inventory. Loading happens once, when STARTUP is initialised with the class, so all
 * tests share one player, one command tree and the config file on disk. Tests that depend on
 * prices call config first, because another test may have left other values behind.
 */
package com.example.simpleroulette;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class RouletteTest {
    static final Path CONFIG = Path.of("config/simpleroulette.json");
    static final String SPIN_CONFIG = "{\"costItemId\":\"superbwarfare:dog_tag\",\"costAmount\":65,\"items\":["
            + "{\"id\":\"minecraft:golden_apple\",\"count\":2,\"weight\":1,\"colorHex\":\"#8800FF\"},"
            + "{\"id\":\"minecraft:dirt\",\"count\":1,\"weight\":0,\"colorHex\":\"#00FF00\"}]}";
    /**
     * Runs at class initialisation, before any test, keeping the output of registration, tab
     * building and the join for the startup assertions.
     */
    static final String STARTUP = run("load");

    /**
     * Both standard streams go to one UTF-8 buffer, so lines from out and err keep their order,
     * and finally restores them even on failure; load deletes the config file so the mod writes a
     * fresh one.
     */
    static String run(String... lines) {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buf, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        try {
            for (String line : lines) {
                if (line.equals("load")) {
                    Files.deleteIfExists(CONFIG);
                    Main.load("com.example.simpleroulette.SimpleRoulette", "superbwarfare:dog_tag");
                } else {
                    Main.run(line);
                }
            }
        } catch (Exception e) {
            // Main.run prints runtime errors instead of throwing, so mainly checked exceptions
            // such as I/O failures get here and fail the test.
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    static String config(String json) throws Exception {
        Files.writeString(CONFIG, json);
        return run("console roulette reload");
    }

    /**
     * Sums matching stacks over the 36 inventory slots only; the crafting slots are not counted.
     */
    static int count(String id) {
        int total = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack stack = Main.PLAYER.m_150109_().m_8020_(i);
            if (stack.m_150930_(ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(id)))) total += stack.m_41613_();
        }
        return total;
    }

    @Test
    void loadingRegistersTheTerminalAndStartsTheServer() {
        ResourceLocation id = new ResourceLocation("simpleroulette", "roulette_terminal");
        assertInstanceOf(RouletteBlock.class, ForgeRegistries.BLOCKS.getValue(id));
        assertSame(ForgeRegistries.BLOCKS.getValue(id).asItem(), ForgeRegistries.ITEMS.getValue(id));
        assertTrue(STARTUP.contains("Всего предметов в списке: 6"));
        assertTrue(STARTUP.contains("Player joined"));
    }

    @Test
    void bothCreativeTabsHoldTheTerminal() {
        assertTrue(STARTUP.contains("Tab minecraft:functional_blocks: [simpleroulette:roulette_terminal]"));
        assertTrue(STARTUP.contains("Tab minecraft:redstone_blocks: [simpleroulette:roulette_terminal]"));
    }

    @Test
    void configIsWrittenReadAndSurvivesBadJson() throws Exception {
        // Without a file, a reload writes one with a cost of 5 dog tags and six prizes.
        Files.deleteIfExists(CONFIG);
        run("console roulette reload");
        assertTrue(Files.exists(CONFIG));
        assertEquals("superbwarfare:dog_tag", RouletteConfig.costItemId);
        assertEquals(5, RouletteConfig.costAmount);
        assertEquals(6, RouletteConfig.items.size());

        // The entry without colorHex gets #FFFFFF, and the unknown id stays in the list but is
        // logged as not found.
        String log = config("{\"costItemId\":\"minecraft:diamond\",\"costAmount\":2,\"items\":["
                + "{\"id\":\"minecraft:dirt\",\"count\":4,\"weight\":3},{\"id\":\"mod:unknown\",\"count\":1,\"weight\":1}]}");
        assertEquals("minecraft:diamond", RouletteConfig.costItemId);
        assertEquals(2, RouletteConfig.costAmount);
        assertEquals("#FFFFFF", RouletteConfig.items.get(0).colorHex);
        assertEquals(4, RouletteConfig.items.get(0).count);
        assertEquals("mod:unknown", RouletteConfig.items.get(1).id);
        assertTrue(log.contains("НЕ найден: 'mod:unknown'"));

        // Malformed JSON is reported and the earlier values stay, as costAmount 2 shows.
        assertTrue(config("{ not json").contains("Ошибка чтения конфига"));
        assertEquals(2, RouletteConfig.costAmount);
    }

    @Test
    void openCommandOpensTheScreenForPlayersOnly() throws Exception {
        config(SPIN_CONFIG);
        // The console source has no player, so opening from it must leave the screen null and
        // print nothing.
        Minecraft.m_91087_().f_91080_ = null;
        assertEquals("", run("console roulette open"));
        assertNull(Minecraft.m_91087_().f_91080_);
        run("/roulette open");
        RouletteScreen screen = (RouletteScreen) Minecraft.m_91087_().f_91080_;
        assertTrue(screen.renderables.get(0).message.text().contains("(65 Жетонов)"));
    }

    @Test
    void reloadNeedsPermissionTwo() throws Exception {
        config(SPIN_CONFIG);
        // The file now says 7, but the player runs at permission 0, so the reload literal is
        // refused and 65 stays until the console, at permission 4, reloads.
        Files.writeString(CONFIG, SPIN_CONFIG.replace("65", "7"));
        assertTrue(run("/roulette reload").contains("Unknown or incomplete command"));
        assertEquals(65, RouletteConfig.costAmount);
        assertTrue(run("console roulette reload").contains("Конфиг рулетки обновлен"));
        run("/roulette open");
        assertTrue(((RouletteScreen) Minecraft.m_91087_().f_91080_).renderables.get(0).message.text().contains("(7 Жетонов)"));
    }

    @Test
    void usingTheTerminalOpensTheScreenFromTheServerSide() {
        // The screen line comes between the two result lines, so it is printed during the
        // server-side call, not the client one.
        assertTrue(run("use").matches("(?s)client: SUCCESS\\s+Screen opened: RouletteScreen\\s+server: CONSUME\\s*"));
    }

    @Test
    void screenRendersStripPointerAndButton() throws Exception {
        // Renders for 200 ms and saves the last frame; the checks expect red at the centre column,
        // near black further left and the button grey at (185,190).
        run("/roulette open", "wait 200");
        BufferedImage image = ImageIO.read(new File("screen.png"));
        assertEquals(0xFF0000, image.getRGB(240, 130) & 0xFFFFFF);
        assertTrue((image.getRGB(100, 130) & 0xFFFFFF) < 0x202020);
        assertEquals(0x6F6F6F, image.getRGB(185, 190) & 0xFFFFFF);
        // The base Screen here answers true, so false shows that RouletteScreen overrides it.
        assertFalse(Minecraft.m_91087_().f_91080_.m_7043_());
    }

    @Test
    void spinWithoutEnoughCostItemsTakesAndGivesNothing() throws Exception {
        config(SPIN_CONFIG);
        int tags = count("superbwarfare:dog_tag"), apples = count("minecraft:golden_apple");
        // (240,195) lands on the spin button.
        assertTrue(run("/roulette open", "click 240 195").contains("[chat] §cУ вас недостаточно жетонов!"));
        assertEquals(tags, count("superbwarfare:dog_tag"));
        assertEquals(apples, count("minecraft:golden_apple"));
    }

    @Test
    void spinTakesTheCostGivesThePrizeAndAnimates() throws Exception {
        config(SPIN_CONFIG);
        int tags = count("superbwarfare:dog_tag"), apples = count("minecraft:golden_apple");
        // The gives fill two slots, 64 and 2; the spin takes 65 and leaves one, and only the apple
        // can win because dirt has weight 0.
        run("/roulette open", "give superbwarfare:dog_tag 64", "give superbwarfare:dog_tag 2", "click 240 195");
        assertEquals(tags + 1, count("superbwarfare:dog_tag"));
        assertEquals(apples + 2, count("minecraft:golden_apple"));
        // One tag is left, yet a second click during the spin prints not even the shortage
        // message, so clicks are ignored mid-spin.
        assertEquals("", run("click 240 195"));
        // The finished animation gives over 20 tick sounds and exactly one level-up sound (split
        // yields two parts), and ends on the winner's colour.
        String out = run("wait 7000");
        assertTrue(out.split("ui.button.click").length > 20);
        assertEquals(2, out.split("entity.player.levelup").length);
        assertEquals(0x8800FF, ImageIO.read(new File("screen.png")).getRGB(230, 153) & 0xFFFFFF);

        // After clearing, two tags take one slot and 2240 dirt fills the other 35 (35 × 64);
        // paying one tag leaves that slot occupied, so the two apples have no room and are
        // dropped.
        config(SPIN_CONFIG.replace("65", "1"));
        Main.PLAYER.m_150109_().m_36022_(s -> true, 9999, List.of());
        run("give superbwarfare:dog_tag 2", "give minecraft:dirt 2240");
        assertTrue(run("click 240 195").contains("[drop] minecraft:golden_apple x2"));
        // Empties the shared inventory again.
        Main.PLAYER.m_150109_().m_36022_(s -> true, 9999, List.of());
    }

    @Test
    void drawSkipsWeightZeroAndPrizesFallBackToBarrier() {
        // With dirt at weight 0, all 100 draws give diamond; an empty list falls back to dirt, and
        // an unknown id yields one fallback item, ignoring its count of 5.
        RouletteConfig.items = new ArrayList<>(List.of(new RouletteConfig.RouletteItem("minecraft:dirt", 1, 0, "#000000"),
                new RouletteConfig.RouletteItem("minecraft:diamond", 3, 1, "#FFFFFF")));
        for (int i = 0; i < 100; i++) assertEquals("minecraft:diamond", RouletteConfig.getRandomItem().id);
        assertEquals(3, RouletteConfig.items.get(1).createStack().m_41613_());
        RouletteConfig.items = new ArrayList<>();
        assertEquals("minecraft:dirt", RouletteConfig.getRandomItem().id);
        ItemStack fallback = new RouletteConfig.RouletteItem("mod:unknown", 5, 1, "#FFFFFF").createStack();
        assertTrue(fallback.m_150930_(Items.f_42127_));
        assertEquals(1, fallback.m_41613_());
    }

    @Test
    void resultPacketKeepsItsOrderThroughTheCodec() {
        // Checks that the three lists stay paired by index through encode and decode, and that
        // winIndex survives.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        RouletteNetwork.S2CSpinResultPacket.encode(new RouletteNetwork.S2CSpinResultPacket(
                List.of("a:b", "c:d"), List.of(1, 2), List.of("#1", "#2"), 45), buf);
        RouletteNetwork.S2CSpinResultPacket back = RouletteNetwork.S2CSpinResultPacket.decode(buf);
        assertEquals(List.of("a:b", "c:d"), back.itemIds);
        assertEquals(List.of(1, 2), back.counts);
        assertEquals(List.of("#1", "#2"), back.colors);
        assertEquals(45, back.winIndex);
    }
}
