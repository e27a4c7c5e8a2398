// Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAITasks: a mob's AI tasks with their priorities.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/**
 * Only records tasks; unlike the game class, nothing here ticks, runs or removes them.
 */
public class EntityAITasks {
    public List<EntityAITaskEntry> field_75782_a = new ArrayList<>();

    public void func_75776_a(int priority, EntityAIBase task) { field_75782_a.add(new EntityAITaskEntry(priority, task)); }

    public class EntityAITaskEntry {
        public EntityAIBase field_75733_a;
        public int field_75731_b;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            field_75731_b = priority;
            field_75733_a = task;
        }
    }
}
