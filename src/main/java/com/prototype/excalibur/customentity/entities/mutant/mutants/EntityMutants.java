/*
 * Registers twelve mutant entity classes with Forge and supplies each one's behaviour as a nested
 * EntityMutant subclass. registerMutants must run once during mod setup; each call to register
 * takes a fresh global id and uses it for the global id, the mod entity and the spawn egg. Most
 * subclasses only bind themselves to an EnumMutant constant, which is where their name and config
 * come from. Bloodsucker, Poltergeist and Kontroler add server-side logic that sends PacketManager
 * packets to nearby clients (invisibility state, attack notices, a camera zoom) alongside their
 * attacks.
 */
package com.prototype.excalibur.customentity.entities.mutant.mutants;

import com.prototype.excalibur.customentity.common.CustomEntityMod;
import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;
import com.prototype.excalibur.customentity.entities.mutant.EntityStone;
import com.prototype.excalibur.customentity.enums.EnumMutant;

import cpw.mods.fml.common.registry.EntityRegistry;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.IBossDisplayData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ru.welrovio.client.packets.PacketAttackPlayer;
import ru.welrovio.client.packets.PacketEntityInvise;
import ru.welrovio.client.packets.PacketManager;
import ru.welrovio.client.packets.PacketZoom;

public class EntityMutants {

    /**
     * Each call below takes a new global entity id, so calling this method twice would register
     * every class a second time under new ids.
     */
    public static void registerMutants() {
        register(Bloodsucker.class, EnumMutant.bloodsucker);
        register(BloodsuckerBolot.class, EnumMutant.bloodsucker_bolot);
        register(Poltergeist.class, EnumMutant.poltergeist);
        register(Psevdogigant.class, EnumMutant.psevdogigant);
        register(Kontroler.class, EnumMutant.kontroler);
        register(Burer.class, EnumMutant.burer);
        register(Chimera.class, EnumMutant.chimera);
        register(Snork.class, EnumMutant.snork);
        register(Flesh.class, EnumMutant.flesh);
        register(Pseudodog.class, EnumMutant.pseudodog);
        register(Dog.class, EnumMutant.dog);
        register(Tushkano.class, EnumMutant.tushkano);
    }

    /**
     * The same id goes to both registries and to the egg table, so the three stay in step. The
     * egg's first colour is fixed; the second comes from the class name's hash, so it stays the
     * same between runs while differing per class. Forge's registerModEntity arguments here mean a
     * tracking range of 64, an update frequency of 1 and velocity updates enabled.
     */
    private static void register(Class<? extends EntityMutant> mutantClass, EnumMutant mutant) {
        final int color1 = 1279;
        final int color2 = mutantClass.getName().hashCode();
        int entityId = EntityRegistry.findGlobalUniqueEntityId();
        EntityRegistry.registerGlobalEntityID(mutantClass, mutant.getName(), entityId);
        EntityRegistry.registerModEntity(mutantClass, mutant.getName(), entityId, CustomEntityMod.INSTANCE, 64, 1, true);
        EntityList.field_75627_a.put(entityId, new EntityList.EntityEggInfo(entityId, color1, color2));
    }


    public static class Bloodsucker extends BloodsuckerAB {
        public Bloodsucker(World world) {
            super(world);
        }
    }

    public static class BloodsuckerBolot extends BloodsuckerAB {
        public BloodsuckerBolot(World world) {
            super(world);
        }
    }


    /**
     * Shared base for both bloodsucker kinds. Both subclasses inherit getEnumMutant, so
     * BloodsuckerBolot also reports bloodsucker even though it is registered under the
     * bloodsucker_bolot name.
     */
    public static class BloodsuckerAB extends EntityMutant {

        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.bloodsucker;
        }

        /**
         * Kept on the server only and sent to clients through PacketEntityInvise; the force flag
         * suppresses re-enabling invisibility after a hit.
         */
        private boolean isLocalInvise, isLocalForceInvise;

        public BloodsuckerAB(World world) {
            super(world);
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // Being hit has a 50% chance to clear isLocalInvise and set the force flag, which
            // holds it clear while a target exists.
            if(Math.random() >0.5) {
                isLocalInvise= false;
                isLocalForceInvise=true;
            }
            return super.func_70097_a(source, amount);
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            if (!field_70170_p.field_72995_K) {
                // The state is broadcast every 10 world ticks within a radius of 1000, not on
                // every change, so clients can lag up to 10 ticks behind a flip.
                if(field_70170_p.func_82737_E()%10==0){
                    PacketManager.sendToAllAround(new PacketEntityInvise(this,isLocalInvise),field_70170_p,field_70165_t,field_70163_u,field_70161_v,1000);
                }
                // Without the force flag, having a target sets isLocalInvise. In this class only
                // damage ever clears it, so losing the target leaves it set.
                if (func_70638_az() != null) {
                    if (!isLocalForceInvise) {
                        isLocalInvise = true;
                    } else {
                        // While forced, each tick with a target has a 0.5% chance to end the force
                        // and go invisible again, which averages about 200 ticks.
                        if(Math.random() > 0.995) {
                            isLocalInvise = true;
                            isLocalForceInvise = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Ranged mutant that throws an EntityStone at its target and tells clients it is invisible
     * while alive.
     */
    public static class Poltergeist extends EntityMutant {

        @Override
        public void func_82196_d(EntityLivingBase attackedEntity, float power) {
            // Clients within 100 blocks are told about the attack before the stone is spawned.
            PacketManager.sendToAllAround(new PacketAttackPlayer(this), field_70170_p, field_70165_t, field_70163_u, field_70161_v, 100);
            EntityStone stone = new EntityStone(field_70170_p, this);
            stone.setDamage(getMutant().getEntityConfig().getDamage());
            double dx = attackedEntity.field_70165_t - this.field_70165_t;
            double dy = attackedEntity.field_70163_u - this.field_70163_u;
            double dz = attackedEntity.field_70161_v - this.field_70161_v;
            // The aim vector is the raw offset from this entity to the target; 1.6F and 0 are
            // passed as the remaining arguments.
            stone.func_70186_c(dx, dy, dz, 1.6F, 0);
            // The sound id is built from the mutant name, giving
            // "customentity:mob.poltergeist_attack". The pitch is 1/(r*0.4+0.8) for a random r in
            // [0,1), so it lies between about 0.71 and 1.0; for example, r=0.5 gives 1/1.0 = 1.0.
            this.func_85030_a("customentity:mob." + getMutant().getName() + "_attack", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
            this.field_70170_p.func_72838_d(stone);
        }

        @Override
        protected boolean isDistanceAttack() {
            return true;
        }

        public Poltergeist(World world) {
            super(world);
        }

        /**
         * Sending false on death makes clients show the body, since the tick loop below stops
         * sending true once func_110143_aJ reaches 0.
         */
        @Override
        public void func_70645_a(DamageSource cause) {
            PacketManager.sendToAllAround(new PacketEntityInvise(this, false), field_70170_p, field_70165_t, field_70163_u, field_70161_v, 1000);
            super.func_70645_a(cause);
        }

        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.poltergeist;
        }

        @Override
        public void func_70071_h_() {
            super.func_70071_h_();
            // Only the server side sends the packet, and only while func_110143_aJ is above zero;
            // on every tenth world tick it repeats true to clients within 1000 blocks.
            if (!field_70170_p.field_72995_K && this.func_110143_aJ() > 0.0F) {
                if (field_70170_p.func_82737_E() % 10 == 0)
                    PacketManager.sendToAllAround(new PacketEntityInvise(this, true), field_70170_p, field_70165_t, field_70163_u, field_70161_v, 1000);
            }
        }
    }


    /**
     * Differs from the plain mutants only by implementing the vanilla IBossDisplayData interface.
     */
    public static class Psevdogigant extends EntityMutant implements IBossDisplayData {
        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.psevdogigant;
        }

        public Psevdogigant(World world) {
            super(world);
        }
    }

    /**
     * Ranged mutant that damages its target directly and, for players, sends a PacketZoom carrying
     * a yaw and pitch toward this entity.
     */
    public static class Kontroler extends EntityMutant {

        @Override
        public void func_82196_d(final EntityLivingBase attackedEntity, float power) {
            PacketManager.sendToAllAround(new PacketAttackPlayer(this), field_70170_p, field_70165_t, field_70163_u, field_70161_v, 100);
            // xx and zz point from the target to this entity, and yy is the target's height minus
            // this entity's. Together they give the direction from the target toward the attacker.
            double xx = this.field_70165_t - attackedEntity.field_70165_t;
            double zz = this.field_70161_v - attackedEntity.field_70161_v;
            double yy = -(this.field_70163_u - attackedEntity.field_70163_u);
            float yaw = 0;
            float pitch = 0;
            // Both angles stay 0 when xx or zz is exactly 0. Example: xx=1, zz=1 gives yaw = 45 -
            // 90 = -45.
            if (zz > 0 && xx > 0) {
                yaw = (float) (Math.atan2(zz, xx) * 180 / Math.PI) - 90;
                // Pitch is the elevation angle of yy over the horizontal distance. Example: xx=3,
                // zz=4 gives a distance of 5, and with yy=5 the pitch is 45.
                pitch = (float) (Math.atan2(yy, MathHelper.func_76133_a(xx * xx + zz * zz)) * 180 / Math.PI);
            } else if (zz > 0 && xx < 0) {
                yaw = (float) (Math.atan2(zz, xx) * 180 / Math.PI) - 90;
                pitch = (float) (Math.atan2(yy, MathHelper.func_76133_a(xx * xx + zz * zz)) * 180 / Math.PI);
            } else if (zz < 0 && xx < 0) {
                yaw = (float) (Math.atan2(zz, xx) * 180 / Math.PI) - 90;
                pitch = (float) (Math.atan2(yy, MathHelper.func_76133_a(xx * xx + zz * zz)) * 180 / Math.PI);
            } else if (zz < 0 && xx > 0) {
                yaw = (float) (Math.atan2(zz, xx) * 180 / Math.PI) - 90;
                pitch = (float) (Math.atan2(yy, MathHelper.func_76133_a(xx * xx + zz * zz)) * 180 / Math.PI);
            }

            // The cast to EntityPlayerMP assumes the attack runs on the server, where players are
            // of that type.
            if (attackedEntity instanceof EntityPlayer) {
                PacketManager.NETWORK.sendTo(new PacketZoom(yaw, pitch), (EntityPlayerMP) attackedEntity);
            }

            // The damage comes from the mutant's EntityConfig, and the DamageSource is built with
            // this entity passed as both arguments.
            attackedEntity.func_70097_a(DamageSource.func_76356_a(this, this), getMutant().getEntityConfig().getDamage());
        }

        @Override
        protected boolean isDistanceAttack() {
            return true;
        }

        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.kontroler;
        }

        public Kontroler(World world) {
            super(world);
        }
    }


    public static class Burer extends EntityMutant {
        /**
         * Returning true reports a distance attack to EntityMutant; unlike Poltergeist and
         * Kontroler, this class leaves the attack itself to the base class.
         */
        @Override
        protected boolean isDistanceAttack() {
            return true;
        }

        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.burer;
        }

        public Burer(World world) {
            super(world);
        }
    }

    public static class Chimera extends EntityMutant {

        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.chimera;
        }

        public Chimera(World world) {
            super(world);
        }
    }

    public static class Snork extends EntityMutant {
        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.snork;
        }

        public Snork(World world) {
            super(world);
        }
    }

    public static class Flesh extends EntityMutant {
        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.flesh;
        }

        public Flesh(World world) {
            super(world);
        }
    }

    public static class Pseudodog extends EntityMutant {
        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.pseudodog;
        }

        public Pseudodog(World world) {
            super(world);
        }
    }


    public static class Dog extends EntityMutant {
        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.dog;
        }

        public Dog(World world) {
            super(world);
        }
    }


    public static class Tushkano extends EntityMutant {
        @Override
        protected EnumMutant getEnumMutant() {
            return EnumMutant.tushkano;
        }

        public Tushkano(World world) {
            super(world);
        }
    }
}
