/*
 * Names the model animations, with toString giving each one's file name stem, and builds a fresh
 * list of the idle-type animations, IDLE and SIT, on every call.
 */
package com.prototype.excalibur.customentity.client.models.smd;

import java.util.ArrayList;
import java.util.List;

public enum AnimationType {
    IDLE("idle"),
    WALK("walk"),
    SIT("sit"),
    ATTACK("attack");

    String filename;

    AnimationType(String fileName){
        filename = fileName;
    }

    @Override
    public String toString() {
        return filename;
    }

    public static List<AnimationType> getIdleAnimations() {
        ArrayList<AnimationType> list = new ArrayList<AnimationType>();
        list.add(IDLE);
        list.add(SIT);

        return list;
    }
}
