package net.minecraft.world.entity.player;

/** Stand-in for Minecraft's Abilities (the host game is not served here). */
public class Abilities {

    public boolean instabuild;
}
