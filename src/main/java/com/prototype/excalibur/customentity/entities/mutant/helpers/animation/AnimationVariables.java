/*
 * Stores per-animation integers and IncrementingVariable counters under int ids in two separate
 * maps. Calling tick advances every stored counter at once, so an owner is expected to call it
 * once per update and read values between calls.
 */
package com.prototype.excalibur.customentity.entities.mutant.helpers.animation;

import java.util.HashMap;
import java.util.Map;

public class AnimationVariables {

    private Map<Integer, Integer> ints = new HashMap<>();
    private Map<Integer, IncrementingVariable> incs = new HashMap<>();

    /**
     * Precondition: the id must already be set, because a missing key yields null and unboxing it
     * throws NullPointerException; hasInt is the guard for this.
     */
    public int getInt(int id){
        return ints.get(id);
    }

    public void setInt(int id,int value){
        ints.put(id,value);
    }

    /**
     * Replacing an existing id discards the old counter and its progress.
     */
    public void setCounter(int id,float limit,float increment){
        incs.put(id,new IncrementingVariable(increment,limit));
    }

    public IncrementingVariable getCounter(int id){
        return incs.get(id);
    }

    public void tick(){
        incs.values().forEach(IncrementingVariable::tick);
    }

    public boolean hasInt(int id){
        return ints.get(id) != null;
    }

}
