// Stand-in for Minecraft 1.7.10's net.minecraft.command.ICommandSender: something that receives chat messages.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    void func_145747_a(IChatComponent message);
}
