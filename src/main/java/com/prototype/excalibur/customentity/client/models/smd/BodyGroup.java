/*
 * Holds alternative SMD models of which at most one is drawn. setAnimation passes the animation to
 * every model, so switching the active model keeps animations in step. render and getActiveModel
 * use the current index, which starts at 0.
 */
package com.prototype.excalibur.customentity.client.models.smd;

import com.prototype.excalibur.customentity.entities.mutant.EntityMutant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BodyGroup
{
    public List<SmdModel> models;

    private int currentModel;

    public BodyGroup()
    {
        models = new ArrayList<SmdModel>();
    }

    public void setAnimation(SmdAnimation anim, EntityMutant mutant)
    {
        Iterator<SmdModel> modelIt = models.iterator();
        
        while(modelIt.hasNext())
        {
            modelIt.next().setAnimation(anim, mutant);
        }
    }

    public void render(boolean mirror)
    {
        if(currentModel >= 0)
        {
            models.get(currentModel).render(mirror);
        }
    }

    /**
     * @param index model index; out-of-range values disable rendering
     */
    public void setActiveModel(int index)
    {
        // Only the upper bound is checked; any out-of-range value, or a negative one, disables
        // rendering.
        if(index >= models.size())index = -1;
        currentModel = index;
    }

    public SmdModel getActiveModel()
    {
        // Both bounds are checked here, so a disabled or stale index returns null rather than
        // throwing.
        if(currentModel < 0 || currentModel >= models.size())
        {
            return null;
        } else {
            return models.get(currentModel);
        }
    }
}
