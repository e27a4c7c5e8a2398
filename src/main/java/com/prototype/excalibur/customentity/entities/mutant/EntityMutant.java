/*
 * Defines a hostile mob whose kind comes from an EnumMutant. That enum's entity config supplies
 * its size, movement, damage, health and attack distance. The constructor replaces the inherited
 * AI entries with swimming, movement and watching tasks, plus either a melee or a ranged attack
 * chosen by isDistanceAttack. On each update the mob may remove itself if its recorded spawner is
 * gone, and it counts how long it has been airborne. When field_72995_K is set, it also ticks the
 * client-only animation state and picks an animation (attack, walk, idle or a random idle), which
 * the model reads through getCurrentAnimation. Both attack paths play a sound named after the
 * mutant and send PacketAttackPlayer to the surrounding area.
 */
package com.prototype.excalibur.customentity.entities.mutant;

import com.prototype.excalibur.customentity.client.models.MutantModelRegistry;
import com.prototype.excalibur.customentity.client.models.MutantModelSmd;
import com.prototype.excalibur.customentity.client.models.smd.AnimationType;
import com.prototype.excalibur.customentity.entities.mutant.helpers.animation.AnimationVariables;
import com.prototype.excalibur.customentity.entities.mutant.helpers.animation.IncrementingVariable;
import com.prototype.excalibur.customentity.enums.EnumMutant;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ru.welrovio.client.BlockPos;
import ru.welrovio.client.EntitySpawnWorldSavedData;
import ru.welrovio.client.ServerEventHandler;
import ru.welrovio.client.WorldSavedDataUtil;
import ru.welrovio.client.packets.PacketAttackPlayer;
import ru.welrovio.client.packets.PacketManager;

public class EntityMutant extends EntityMob implements IRangedAttackMob {

	private EnumMutant mutant;
	/**
	 * Limits counted in update calls. The flying-animation counter and the airborne counter stop
	 * at 10; the general animation counter stops at 3.
	 */
	private static final int animationFlyingDelayLimit = 10;
	private static final int animationDelayLimit = 3;
	private static final int flyingDelayLimit = 10;
	@SideOnly(Side.CLIENT)
	private long lastSwitchAnim = 0;
	@SideOnly(Side.CLIENT)
	private boolean isInvise;

	@SideOnly(Side.CLIENT)
	private ClientInfoMutant clientInfoMutant;

	private AnimationType animationType;

	/**
	 * Subclasses override this to choose their kind. Because the constructor calls it, an override
	 * must not read subclass fields, which are not yet initialized at that point.
	 */
	protected EnumMutant getEnumMutant() {
		return EnumMutant.bloodsucker;
	}

	/**
	 * When counting is on, each swap flag becomes true for one update every time its counter
	 * reaches its limit.
	 */
	private boolean animationFlyingCounting = false;
	private boolean animationFlyingSwap = false;

	private boolean animationCounting = false;
	private boolean animationSwap = false;

	private int animationFlyingDelayCounter = 0;
	private int animationDelayCounter = 0;

	private int flyingDelayCounter = 0;

	private EntityAIArrowAttack aiArrowAttack;

	/**
	 * Built eagerly, with speed 1.2 against players. It is only added to the AI entries when
	 * isDistanceAttack is false.
	 */
	private EntityAIAttackOnCollide aiAttackOnCollide = new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.2D, false);

	/**
	 * Counts of checkAnimation calls since the last animation change, and since walk-or-idle was
	 * last decided.
	 */
	private int lastTimeSwapAnimation;
	private int lastTimeSwapAnimationWalk;

	public EntityMutant(World world) {
		super(world);
		// clientInfoMutant and mutant are set before setCombatTask, because a ranged mutant reads
		// getMutant() there.
		clientInfoMutant = new ClientInfoMutant();
		mutant = getEnumMutant();
		// Clears the inherited AI entries, so only the entries added below and the attack added by
		// setCombatTask remain.
		this.field_70714_bg.field_75782_a.clear();
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
		this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		setCombatTask();
		float x = getEnumMutant().getEntityConfig().getSizeX();
		float y = getEnumMutant().getEntityConfig().getSizeY();
		// Size comes from getEnumMutant(), not from the mutant field, so a later setMutant call
		// does not resize the entity.
		setSize2(x, y);

	}

	/**
	 * Applies the new width and height only when one of them differs. It recomputes three
	 * field_70121_D bounds as their counterparts plus the new size. If the width grew, it moves
	 * the entity by the difference (under the stated conditions). Then it picks one of six
	 * EnumEntitySize buckets.
	 */
	private void setSize2(float sizeX, float sizeY) {
		if (sizeX != this.field_70130_N || sizeY != this.field_70131_O) {
			float oldWidth = this.field_70130_N;
			this.field_70130_N = sizeX;
			this.field_70131_O = sizeY;
			this.field_70121_D.field_72336_d = this.field_70121_D.field_72340_a + this.field_70130_N;
			this.field_70121_D.field_72334_f = this.field_70121_D.field_72339_c + this.field_70130_N;
			this.field_70121_D.field_72337_e = this.field_70121_D.field_72338_b + this.field_70131_O;

			if (this.field_70130_N > oldWidth && !this.field_70148_d && !this.field_70170_p.field_72995_K) {
				this.func_70091_d(oldWidth - this.field_70130_N, 0.0D, oldWidth - this.field_70130_N);
			}
		}

		// The bucket uses sizeX modulo 2, so sizes that differ by 2 share a bucket. Both 0.6 and
		// 2.6 give 0.6, which is SIZE_2; 1.8 falls past 1.75 and gives SIZE_6.
		float sizeBucket = sizeX % 2.0F;

		if (sizeBucket < 0.375D) {
			this.field_70168_am = EnumEntitySize.SIZE_1;
		} else if (sizeBucket < 0.75D) {
			this.field_70168_am = EnumEntitySize.SIZE_2;
		} else if (sizeBucket < 1.0D) {
			this.field_70168_am = EnumEntitySize.SIZE_3;
		} else if (sizeBucket < 1.375D) {
			this.field_70168_am = EnumEntitySize.SIZE_4;
		} else if (sizeBucket < 1.75D) {
			this.field_70168_am = EnumEntitySize.SIZE_5;
		} else {
			this.field_70168_am = EnumEntitySize.SIZE_6;
		}
	}

	protected boolean isDistanceAttack() {
		return false;
	}

	/**
	 * Called from the constructor. For a ranged mutant the arrow task uses 1.0, intervals 20 and
	 * 60, and the config's attack distance. Otherwise the melee task goes in at the same slot, 4.
	 */
	private void setCombatTask() {
		if (this.isDistanceAttack()) {
			this.aiArrowAttack = new EntityAIArrowAttack(this, 1.0D, 20, 60, getMutant().getEntityConfig().getAttackDistance());

			this.field_70714_bg.func_75776_a(4, this.aiArrowAttack);
		} else {
			this.field_70714_bg.func_75776_a(4, this.aiAttackOnCollide);
		}
	}

	public void setInvise(boolean invise) {
		isInvise = invise;
	}

	public boolean isInvise() {
		return isInvise;
	}

	public void setMutant(EnumMutant mutant) {
		this.mutant = mutant;
	}

	@Override
	public boolean func_70652_k(Entity entity) {
		this.func_85030_a("customentity:mob." + getMutant().getName() + "_attack", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		PacketManager.sendToAllAround(new PacketAttackPlayer(this), entity.field_70170_p, entity.field_70165_t,
				entity.field_70163_u,
				entity.field_70161_v, 100D);
		return super.func_70652_k(entity);
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		if (getEnumMutant() != null) {
			this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(getEnumMutant().getEntityConfig().getMovementFactor());
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(getEnumMutant().getEntityConfig().getDamage());
			this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getEnumMutant().getEntityConfig().getMaxHealth());
		}
	}

	public ClientInfoMutant getClientInfoMutant() {
		return clientInfoMutant;
	}

	public long getLastSwitchAnim() {
		return lastSwitchAnim;
	}

	public void setLastSwitchAnim(long lastSwitchAnim) {
		this.lastSwitchAnim = lastSwitchAnim;
	}

	/**
	 * isLast picks the previous animation's variable set instead of the current one.
	 */
	public AnimationVariables getAnimationVariables(boolean isLast) {
		if (isLast) {
			return getClientInfoMutant().getLastAnimationVariables();
		}
		return getClientInfoMutant().getAnimationVariables();
	}

	private void setAnimation(AnimationType animation) {
		this.animationType = animation;
	}


	/**
	 * Never returns null: before the first setAnimation call, the mutant reports IDLE.
	 */
	public AnimationType getCurrentAnimation() {
		return animationType == null ? AnimationType.IDLE : animationType;
	}

	public float getMutantScale() {
		return 1.0F;
	}

	@SideOnly(Side.CLIENT)
	public ModelBase getModel() {
		return MutantModelRegistry.getModel(mutant);
	}

	public EnumMutant getMutant() {
		return mutant;
	}

	@Override
	public void func_70636_d() {
		this.field_70151_c = 0;
		super.func_70636_d();
		this.field_70151_c = 0;
	}

	private AnimationType lastAnim = null;

	private boolean isIdle = false;

	/**
	 * Runs once per client-side update. It keeps counter -1 in both variable sets stepping by the
	 * model's animationIncrement, creating it with limit Integer.MAX_VALUE if missing. It then
	 * forces ATTACK right after an attack. Otherwise it chooses WALK or IDLE every 16th call
	 * depending on movement, and now and then a random idle animation.
	 */
	private void checkAnimation() {

		// Only SMD models are animated here; with any other model the animation type stays as it
		// is.
		if (!(getModel() instanceof MutantModelSmd)) {
			return;
		}
		MutantModelSmd smdModel = (MutantModelSmd) getModel();
		IncrementingVariable counter = getAnimationVariables(false).getCounter(-1);
		if (counter == null) {
			getAnimationVariables(false).setCounter(-1, Integer.MAX_VALUE, smdModel.animationIncrement);
		} else {
			counter.increment = smdModel.animationIncrement;
		}
		IncrementingVariable lastCounter = getAnimationVariables(true).getCounter(-1);
		if (lastCounter == null) {
			getAnimationVariables(true).setCounter(-1, Integer.MAX_VALUE, smdModel.animationIncrement);
		} else {
			lastCounter.increment = smdModel.animationIncrement;
		}

		// This early return skips the counter updates at the end, so both timers pause while
		// ATTACK is forced.
		if (this.getClientInfoMutant().getLastAttacked() + 15 > this.field_70170_p.func_82737_E()) {
			setAnimation(AnimationType.ATTACK);
			return;
		}
		boolean isNotIdle = false;
		// Counts as movement when either coordinate pair differs in absolute value: field_70165_t
		// against field_70142_S, or field_70161_v against field_70136_U.
		if (Math.abs(Math.abs(this.field_70165_t) - Math.abs(this.field_70142_S)) > 0.0 || Math.abs(Math.abs(this.field_70161_v) - Math.abs(this.field_70136_U)) > 0.0) {
			// The walk counter is reset to 0 and then incremented at the end, so this decision
			// comes up again only 16 calls later.
			if (lastTimeSwapAnimationWalk > 15) {
				setAnimation(AnimationType.WALK);
				isIdle = false;
				isNotIdle = true;
				lastTimeSwapAnimationWalk = 0;
			}
		} else {
			if (lastTimeSwapAnimationWalk > 15) {
				// While a random idle is playing (isIdle), standing still leaves it in place
				// instead of switching to IDLE. Only choosing WALK clears isIdle.
				if (!isIdle)
					setAnimation(AnimationType.IDLE);
				lastTimeSwapAnimationWalk = 0;
			}
		}

		// A random idle needs more than 60 calls with no animation change and no walk chosen in
		// this call. After that it has a 0.5% chance per call. The index is floor(random × size),
		// which falls in 0..size-1.
		if (!isNotIdle && lastTimeSwapAnimation > 60) {
			if (Math.random() <= 0.005F) {
				List<AnimationType> idleAnimations = AnimationType.getIdleAnimations();
				int randomAnim = (int) (Math.random() * idleAnimations.size());
				setAnimation(idleAnimations.get(randomAnim));
				// setting new anim
				lastTimeSwapAnimation = 0;
				isIdle = true;
			}
		}
		// Comparing with the previous call's animation resets lastTimeSwapAnimation on every
		// change; that is what the 60-call threshold measures.
		if (lastAnim != getCurrentAnimation()) {
			lastTimeSwapAnimation = 0;
		} else {
			lastTimeSwapAnimation++;
		}
		lastTimeSwapAnimationWalk++;
		lastAnim = getCurrentAnimation();
	}

	@Override
	public void func_70071_h_() {
		long currentTime = this.field_70170_p.func_82737_E();
		// Every 100 steps of world time, an entity tagged with spawnerPos removes itself if the
		// world's saved spawn data no longer lists that position among its respawners. Entities
		// without the tag are never checked.
		if (currentTime % 100 == 0) {
			NBTTagCompound compound = this.getEntityData();
			if (compound.func_74764_b("spawnerPos")) {
				BlockPos pos = BlockPos.getFromTag(compound.func_74775_l("spawnerPos"));
				EntitySpawnWorldSavedData data =
						WorldSavedDataUtil.get(field_70170_p, ServerEventHandler.getWsdId(), EntitySpawnWorldSavedData.class);
				if (!data.getRespawners().containsKey(pos)) {
					this.func_70106_y();
				}
			}
		}

		super.func_70071_h_();

		// flyingDelayCounter counts consecutive updates where both field_70122_E and
		// field_70171_ac are false, stopping at 10. It resets to 0 as soon as either becomes true.
		if (!this.field_70122_E && !this.field_70171_ac) {
			if (this.flyingDelayCounter < flyingDelayLimit) {
				this.flyingDelayCounter++;
			}
		} else {
			this.flyingDelayCounter = 0;
		}
		// Animation state is only ticked and checked on this branch, which matches the client-only
		// clientInfoMutant.
		if (field_70170_p.field_72995_K) {
			this.getClientInfoMutant().getLastAnimationVariables().tick();
			this.getClientInfoMutant().getAnimationVariables().tick();

			// With counting on and limit 3, the counter goes 1, then 2, then reaches 3, which sets
			// swap to true and resets the counter to 0. So swap is true on every 3rd update, or
			// every 10th for the flying counter.
			if (animationFlyingCounting) {
				if (this.animationFlyingDelayCounter < animationFlyingDelayLimit) {
					this.animationFlyingDelayCounter++;
					this.animationFlyingSwap = false;
				}
				if (this.animationFlyingDelayCounter >= animationFlyingDelayLimit) {
					this.animationFlyingSwap = true;
					this.animationFlyingDelayCounter = 0;
				}
			} else {
				this.animationFlyingDelayCounter = 0;
				this.animationFlyingSwap = false;
			}
			if (animationCounting) {
				if (this.animationDelayCounter < animationDelayLimit) {
					this.animationDelayCounter++;
					this.animationSwap = false;
				}
				if (this.animationDelayCounter >= animationDelayLimit) {
					this.animationSwap = true;
					this.animationDelayCounter = 0;
				}
			} else {
				this.animationDelayCounter = 0;
				this.animationSwap = false;
			}
			// A NullPointerException from checkAnimation is printed and the update carries on.
			try {
				checkAnimation();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void func_82196_d(EntityLivingBase attackedEntity, float power) {
		PacketManager.sendToAllAround(new PacketAttackPlayer(this), field_70170_p, field_70165_t, field_70163_u,
				field_70161_v, 100D);
		EntityDeafeningWave
				wave = new EntityDeafeningWave(this.field_70170_p, this);
		wave.setDamage(getMutant().getEntityConfig().getDamage());
		double dx = attackedEntity.field_70165_t - this.field_70165_t;
		double dy = attackedEntity.field_70163_u - this.field_70163_u;
		double dz = attackedEntity.field_70161_v - this.field_70161_v;
		MathHelper.func_76133_a(dx * dx + dz * dz);
		wave.func_70186_c(dx, dy, dz, 1.6F, 0.0F);
		this.func_85030_a("customentity:mob." + getMutant().getName() + "_attack", 1.0F, 1.0F / (this.func_70681_au().nextFloat() * 0.4F + 0.8F));
		// The wave is added to the world only after it has been aimed and its damage set.
		this.field_70170_p.func_72838_d(wave);
	}

	@Override
	protected String func_70639_aQ() {
		return "customentity:mob." + getMutant().getName() + "_living";
	}

	@Override
	protected String func_70621_aR() {
		return "customentity:mob." + getMutant().getName() + "_hurt";
	}

	@Override
	protected String func_70673_aS() {
		return "customentity:mob." + getMutant().getName() + "_death";
	}
}
