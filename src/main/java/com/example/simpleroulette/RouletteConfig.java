/*
 * Holds the roulette settings in static fields and fills them from a pretty-printed JSON file
 * named simpleroulette.json in the Forge config directory. load first writes a default file if
 * none exists, then reads the cost item, the cost amount and the weighted list of prize entries.
 * Keys missing from the JSON leave their fields unchanged, but the item list is cleared whenever
 * the file parses to a non-null object. getRandomItem draws one entry with probability
 * proportional to its weight, and RouletteItem.createStack turns an entry into an ItemStack.
 */
package com.example.simpleroulette;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public class RouletteConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = FMLPaths.CONFIGDIR.get().resolve("simpleroulette.json").toFile();

    /**
     * These defaults stay in use until load finds the matching key in the JSON.
     */
    public static String costItemId = "superbwarfare:dog_tag";
    public static int costAmount = 5;
    /**
     * This is one shared list object that load clears and refills in place, so getRandomItem sees
     * the new entries after a reload.
     */
    public static List<RouletteItem> items = new ArrayList<>();

    /**
     * One prize entry: a registry id, a stack size, a relative draw weight and a color string such
     * as "#FFD700", which the screen later parses as hex.
     */
    public static class RouletteItem {
        public String id;
        public int count;
        public int weight;
        public String colorHex;

        public RouletteItem(String id, int count, int weight, String colorHex) {
            this.id = id;
            this.count = count;
            this.weight = weight;
            this.colorHex = colorHex;
        }

        /**
         * An id that does not resolve, or that resolves to Items.f_41852_, yields a single
         * Items.f_42127_ instead of count copies of the configured item.
         */
        public ItemStack createStack() {
            // Пытаемся найти предмет по ID
            Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(id));

            // Если предмет нашелся и это НЕ воздух - отдаем его, иначе - запасной предмет
            if (item != null && item != Items.f_41852_) {
                return new ItemStack(item, count);
            } else {
                return new ItemStack(Items.f_42127_);
            }
        }
    }

    /**
     * Any exception in the try block is logged and ends the load, including a malformed file or an
     * entry without id, count or weight. Fields and entries parsed before the failure are kept.
     */
    public static void load() {
        if (!CONFIG_FILE.exists()) {
            createDefaultConfig();
        }
        try (Reader reader = new FileReader(CONFIG_FILE)) {
            JsonObject json = GSON.fromJson(reader, JsonObject.class);
            if (json != null) {
                if (json.has("costItemId")) costItemId = json.get("costItemId").getAsString();
                if (json.has("costAmount")) costAmount = json.get("costAmount").getAsInt();

                // Clearing before adding lets a reload replace the list rather than add
                // duplicates. A file without an items key leaves the list empty.
                items.clear();
                if (json.has("items")) {
                    JsonArray arr = json.getAsJsonArray("items");
                    for (JsonElement elem : arr) {
                        JsonObject obj = elem.getAsJsonObject();
                        String itemId = obj.get("id").getAsString();

                        // Проверка наличия предмета при загрузке конфига
                        Item checkedItem = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(itemId));
                        // An unknown id is only logged. The entry is still added, and createStack
                        // falls back for it when it is drawn.
                        if (checkedItem == null || checkedItem == Items.f_41852_) {
                            SimpleRoulette.LOGGER.error("--------------------------------------------------");
                            SimpleRoulette.LOGGER.error("[SimpleRoulette] ❌ ОШИБКА В КОНФИГЕ! Предмет НЕ найден: '{}'", itemId);
                            SimpleRoulette.LOGGER.error("--------------------------------------------------");
                        }

                        // colorHex is optional and defaults to "#FFFFFF". count and weight are
                        // required, and a missing one throws into the catch below.
                        items.add(new RouletteItem(
                                itemId,
                                obj.get("count").getAsInt(),
                                obj.get("weight").getAsInt(),
                                obj.has("colorHex") ? obj.get("colorHex").getAsString() : "#FFFFFF"
                        ));
                    }
                }
            }
            SimpleRoulette.LOGGER.info("[SimpleRoulette] Конфиг рулетки загружен. Всего предметов в списке: {}", items.size());
        } catch (Exception e) {
            SimpleRoulette.LOGGER.error("[SimpleRoulette] Ошибка чтения конфига рулетки: {}", e.getMessage());
        }
    }

    /**
     * Write errors are only printed. The read in load that follows then fails, and that failure is
     * logged.
     */
    private static void createDefaultConfig() {
        try {
            if (!CONFIG_FILE.getParentFile().exists()) CONFIG_FILE.getParentFile().mkdirs();
            JsonObject json = new JsonObject();
            json.addProperty("costItemId", "superbwarfare:dog_tag");
            json.addProperty("costAmount", 5);

            JsonArray arr = new JsonArray();
            // These weights sum to 200, so the first entry is drawn with a chance of 5/200 = 2.5%
            // and the m_1911 entry with 60/200 = 30%.
            addDefaultItem(arr, "superbwarfare:aurelia_sceptre", 1, 5, "#FFD700");
            addDefaultItem(arr, "superbwarfare:rpg", 1, 15, "#FF007F");
            addDefaultItem(arr, "superbwarfare:drone", 1, 30, "#0070FF");
            addDefaultItem(arr, "superbwarfare:m_1911", 1, 60, "#B0C3D9");
            addDefaultItem(arr, "minecraft:diamond", 3, 50, "#0070FF");
            addDefaultItem(arr, "minecraft:golden_apple", 2, 40, "#8800FF");

            json.add("items", arr);
            try (Writer writer = new FileWriter(CONFIG_FILE)) { GSON.toJson(json, writer); }
        } catch (Exception e) { e.printStackTrace(); }
    }

    private static void addDefaultItem(JsonArray arr, String id, int count, int weight, String color) {
        JsonObject obj = new JsonObject();
        obj.addProperty("id", id);
        obj.addProperty("count", count);
        obj.addProperty("weight", weight);
        obj.addProperty("colorHex", color);
        arr.add(obj);
    }

    /**
     * Draws rand in [0, totalWeight) and walks the list, adding up weights until rand falls below
     * the running total. With weights 5, 15, 30, a rand of 12 passes 5, stops at 20 and returns
     * the second entry. An empty list returns a new single dirt entry without drawing.
     */
    public static RouletteItem getRandomItem() {
        if (items.isEmpty()) return new RouletteItem("minecraft:dirt", 1, 1, "#FFFFFF");
        int totalWeight = items.stream().mapToInt(i -> i.weight).sum();
        int rand = new Random().nextInt(totalWeight);
        int current = 0;
        for (RouletteItem item : items) {
            current += item.weight;
            if (rand < current) return item;
        }
        // This line is reached only if no running total exceeds rand. When all weights are
        // positive, the loop returns before getting here.
        return items.get(0);
    }
}
