// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIBase: an AI task (the engine's AI is not rebuilt).
package net.minecraft.entity.ai;

public abstract class EntityAIBase {
}
