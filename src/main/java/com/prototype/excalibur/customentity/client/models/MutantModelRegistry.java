/*
 * Lazily loads and caches one SMD model per mutant type for client rendering. getModel works by
 * polling: the first call for a type queues a load on the shared DynamicModelLoader, marks the
 * type in alreadyLoading and returns null. Later calls keep returning null until the loader's
 * callback stores the finished model in modelRegistry. From then on the cached model is returned,
 * so callers must handle null until that callback has run.
 */
package com.prototype.excalibur.customentity.client.models;

import com.prototype.excalibur.customentity.enums.EnumMutant;
import com.prototype.excalibur.customentity.enums.EnumMutantModel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.model.ModelBase;

import ru.welrovio.client.DynamicModelLoader;
import ru.welrovio.client.ModelPathSmd;
import ru.welrovio.client.ModelStandard;

public class MutantModelRegistry {

	/**
	 * Filled only by the loader callbacks. It is wrapped in a synchronized map so that callback
	 * puts and getModel reads go through one lock.
	 */
	public static Map<EnumMutant, MutantModelSmd> modelRegistry = Collections
			.synchronizedMap(new EnumMap<EnumMutant, MutantModelSmd>(EnumMutant.class));

	private static final DynamicModelLoader LOADER = new DynamicModelLoader();

	/**
	 * Holds types whose load has been requested. Entries are never removed, which is harmless
	 * because getModel checks modelRegistry before this set.
	 */
	public static Set<EnumMutant> alreadyLoading = new HashSet<>();

	static {
		init();
	}

	private static void init() {
		modelRegistry.clear();
	}

	/** Returns the loaded model, or null while it is still being loaded by the loader. */
	public static ModelBase getModel(EnumMutant mutant) {
		if(modelRegistry.containsKey(mutant))
			return modelRegistry.get(mutant);
		else if(alreadyLoading.contains(mutant))
				return null;
		else {
			// Each case queues the model path for its mutant. The callback captures mutant, so the
			// finished model is stored under the type that requested it.
			switch (mutant) {
			case poltergeist:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.poltergeist), (model) -> modelRegistry.put(mutant, model)));
				break;
			case psevdogigant:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.psevdogigant), (model) -> modelRegistry.put(mutant, model)));
				break;
			case bloodsucker:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.bloodsucker), (model) -> modelRegistry.put(mutant, model)));
				break;
			case dog:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.dog), (model) -> modelRegistry.put(mutant, model)));
				break;
			case burer:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.burer), (model) -> modelRegistry.put(mutant, model)));
				break;
			case flesh:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.flesh), (model) -> modelRegistry.put(mutant, model)));
				break;
			case snork:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.snork), (model) -> modelRegistry.put(mutant, model)));
				break;
			case chimera:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.chimera), (model) -> modelRegistry.put(mutant, model)));
				break;
			case tushkano:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.tushkano), (model) -> modelRegistry.put(mutant, model)));
				break;
			case kontroler:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.kontroler), (model) -> modelRegistry.put(mutant, model)));
				break;
			case pseudodog:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.pseudodog), (model) -> modelRegistry.put(mutant, model)));
				break;
			// Reuses the bloodsucker model path but is cached under its own key, so it is loaded
			// and stored separately from bloodsucker.
			case bloodsucker_bolot:
				LOADER.putModel(new ModelStandard(new ModelPathSmd(EnumMutantModel.bloodsucker), (model) -> modelRegistry.put(mutant, model)));
				break;
			// A type without a case queues nothing but is still marked below, so getModel returns
			// null for it on every later call.
			default:
				break;
			}
			// Marking after queueing means a second call made before the callback fires returns
			// null instead of queueing the same model again.
			alreadyLoading.add(mutant);
			LOADER.prepareToLoad();
			return null;
		}
	}
}
