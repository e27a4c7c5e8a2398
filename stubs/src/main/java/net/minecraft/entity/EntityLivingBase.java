// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLivingBase: attributes, health, damage and death with Forge's drops event, held item, movement.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public abstract class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<>();
    private float health;
    private final ItemStack[] equipment = new ItemStack[5];
    public int field_70725_aQ;
    public float field_70732_aI, field_70733_aJ;
    public float field_70722_aY, field_70721_aZ, field_70754_ba;
    public float field_70761_aq, field_70760_ar, field_70759_as, field_70758_at;
    protected int field_70716_bi;
    protected double field_70709_bj, field_70710_bk, field_110152_bk, field_70712_bm, field_70705_bn;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
    }

    protected void func_110147_ax() {
        registerAttribute(SharedMonsterAttributes.field_111267_a);
        // Minecraft also registers knockback resistance here.
        registerAttribute(SharedMonsterAttributes.field_111263_d);
    }

    /** Gives the entity the attribute at its default value (the attribute map's registerAttribute). */
    protected void registerAttribute(IAttribute attribute) {
        attributes.put(attribute, new ModifiableAttributeInstance(attribute));
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return attributes.get(attribute); }
    public float func_110143_aJ() { return health; }
    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }
    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }
    public Random func_70681_au() { return field_70146_Z; }
    public boolean func_70631_g_() { return false; }
    public float func_70047_e() { return field_70131_O * 0.85F; }
    public ItemStack func_70694_bm() { return equipment[0]; }

    /** Slot 0 is the held item, 1..4 the armour. */
    public void func_70062_b(int slot, ItemStack stack) { equipment[slot] = stack; }
    public boolean func_70652_k(Entity target) { return false; }
    protected String func_70621_aR() { return "game.neutral.hurt"; }
    protected String func_70673_aS() { return "game.neutral.die"; }

    /** Server side only: lowers health; reaching 0 plays the death sound and calls onDeath once. */
    public boolean func_70097_a(DamageSource source, float amount) {
        // There is no hurt cooldown, armour reduction or attack event, so every call takes the
        // full amount. Minecraft ignores hits during the invulnerability ticks after a hit.
        if (field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) return false;
        func_70606_j(func_110143_aJ() - amount);
        boolean dying = func_110143_aJ() <= 0.0F;
        func_85030_a(dying ? func_70673_aS() : func_70621_aR(), 1.0F, 1.0F);
        if (dying) func_70645_a(source);
        return true;
    }

    /** Posts LivingDropsEvent (no drops of its own) and spawns the drops that remain unless cancelled. */
    public void func_70645_a(DamageSource source) {
        if (field_70170_p.field_72995_K) return;
        ArrayList<EntityItem> drops = new ArrayList<>();
        // The looting level is always 0 here, and no LivingDeathEvent is posted first as Forge
        // does.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, source.func_76346_g() instanceof EntityPlayer)))
            for (EntityItem item : drops) field_70170_p.func_72838_d(item);
    }

    public void func_70030_z() {
        field_70732_aI = field_70733_aJ;
        field_70760_ar = field_70761_aq;
        field_70758_at = field_70759_as;
        super.func_70030_z();
        // At 20 ticks Minecraft also drops experience and shows death particles; this stub only
        // marks the entity dead.
        if (func_110143_aJ() <= 0.0F && ++field_70725_aQ == 20) func_70106_y();
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        func_70636_d();
    }

    /** Moves towards the setPositionAndRotation2 target, else by motion; then swings the limbs by the distance moved. */
    public void func_70636_d() {
        if (field_70716_bi > 0) {
            double x = field_70165_t + (field_70709_bj - field_70165_t) / field_70716_bi;
            double y = field_70163_u + (field_70710_bk - field_70163_u) / field_70716_bi;
            double z = field_70161_v + (field_110152_bk - field_70161_v) / field_70716_bi;
            field_70177_z += MathHelper.func_76142_g((float) (field_70712_bm - field_70177_z)) / field_70716_bi;
            field_70125_A += (float) (field_70705_bn - field_70125_A) / field_70716_bi;
            field_70716_bi--;
            func_70107_b(x, y, z);
        } else {
            // Motion is applied unchanged, with no gravity or friction.
            func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        }
        field_70722_aY = field_70721_aZ;
        double dx = field_70165_t - field_70169_q, dz = field_70161_v - field_70166_s;
        float speed = Math.min(MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F, 1.0F);
        field_70721_aZ += (speed - field_70721_aZ) * 0.4F;
        field_70754_ba += field_70721_aZ;
    }

    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments) {
        field_70709_bj = x;
        field_70710_bk = y;
        field_110152_bk = z;
        field_70712_bm = yaw;
        field_70705_bn = pitch;
        field_70716_bi = increments;
    }

    public Vec3 func_70666_h(float partialTicks) {
        return Vec3.func_72443_a(field_70169_q + (field_70165_t - field_70169_q) * partialTicks,
                field_70167_r + (field_70163_u - field_70167_r) * partialTicks, field_70166_s + (field_70161_v - field_70166_s) * partialTicks);
    }

    public float func_70678_g(float partialTicks) {
        float d = field_70733_aJ - field_70732_aI;
        if (d < 0.0F) d++;
        return field_70732_aI + d * partialTicks;
    }
}
