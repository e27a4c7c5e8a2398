/*
 * Spawn point record of a mutant name, a block position and a respawn tick count. It can measure
 * distance to an entity and be saved to or loaded from NBT. toNbt and getFromTag form the round
 * trip. writeToNbt and readFromNbt work on a compound the caller supplies.
 */
package ru.welrovio.client;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;

public class PointInfo {
    private String mutantName;
    private BlockPos pos;
    private int respawnTicks;

    /**
     * Used only by getFromTag, which fills every field from NBT.
     */
    private PointInfo() {
    }

    public PointInfo(String mutantName, BlockPos pos, int respawnTicks) {
        this.mutantName = mutantName;
        this.pos = pos;
        this.respawnTicks = respawnTicks;
    }

    public String getMutantName() {
        return mutantName;
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getRespawnTicks() {
        return respawnTicks;
    }

    public float calculateDistance(Entity entity) {
        // The entity is first reduced to a block position, so the distance is measured between
        // block positions.
        BlockPos posEntity = new BlockPos(entity);
        return posEntity.distanceTo(pos);
    }

    public void writeToNbt(NBTTagCompound nbtTagCompound) {
        // BlockPos writes its keys into the same flat compound, next to mutantName and
        // respawnTicks.
        pos.writeToNbt(nbtTagCompound);
        nbtTagCompound.func_74778_a("mutantName", mutantName);
        nbtTagCompound.func_74768_a("respawnTicks", respawnTicks);
    }

    public NBTTagCompound toNbt() {
        NBTTagCompound compound = new NBTTagCompound();
        writeToNbt(compound);
        return compound;
    }

    public void readFromNbt(NBTTagCompound nbtTagCompound) {
        // Reads back the flat layout that writeToNbt produced.
        pos = BlockPos.getFromTag(nbtTagCompound);
        mutantName = nbtTagCompound.func_74779_i("mutantName");
        respawnTicks = nbtTagCompound.func_74762_e("respawnTicks");
    }

    public static PointInfo getFromTag(NBTTagCompound compound) {
        PointInfo pointInfo = new PointInfo();
        pointInfo.readFromNbt(compound);
        return pointInfo;
    }
}
