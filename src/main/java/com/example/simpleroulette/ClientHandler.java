package com.example.simpleroulette;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * This class is only reached through DistExecutor in the packet handlers, so the server side never
 * loads the screen classes.
 */
@OnlyIn(Dist.CLIENT)
public class ClientHandler {

    /**
     * Открывает экран рулетки для клиента.
     */
    public static void openScreen() {
        Minecraft.m_91087_().m_91152_(new RouletteScreen());
    }

    /**
     * Обрабатывает пакет с результатом прокрутки.
     * @param msg Пакет с данными от сервера
     */
    public static void handleSpinResult(RouletteNetwork.S2CSpinResultPacket msg) {
        // Проверяем, открыт ли у игрока наш экран рулетки
        if (Minecraft.m_91087_().f_91080_ instanceof RouletteScreen screen) {
            // If the screen was closed before the result arrived, the animation is dropped. The
            // prize was already given on the server before the packet was sent.
            screen.startSpin(msg); // Передаем данные в экран для начала анимации
        }
    }
}
