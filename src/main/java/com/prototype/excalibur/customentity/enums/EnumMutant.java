/*
 * Lists the twelve mutant kinds, each with a name and an EntityConfig read from
 * "entityConfig/<name>.json" in the Forge config directory. Creating the constants loads or
 * creates every config file, so the first use of any constant does file I/O for all of them. A
 * static block then fills the shared drops map from every .json file in
 * "entityConfig/dropElement/".
 */
package com.prototype.excalibur.customentity.enums;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.util.HashMap;

import ru.welrovio.client.config.DropElement;
import ru.welrovio.client.config.EntityConfig;
import ru.welrovio.client.config.FileUtil;

public enum  EnumMutant {
    /**
     * Every constant passes 1 as its id, so getId cannot tell the kinds apart.
     */
    bloodsucker(1,"bloodsucker"),
    bloodsucker_bolot(1,"bloodsucker_bolot"),
    poltergeist(1,"poltergeist"),
    psevdogigant(1,"psevdogigant"),
    kontroler(1,"kontroler"),
    burer(1,"burer"),
    chimera(1,"chimera"),
    snork(1,"snork"),
    flesh(1,"flesh"),
    pseudodog(1,"pseudodog"),
    dog(1,"dog"),
    tushkano(1,"tushkano");



    private final int id;
    private final String name;
    private final EntityConfig entityConfig;

    EnumMutant(int id, String name) {
        this.id = id;
        this.name = name;
        entityConfig=loadConfig(name);
    }

    /**
     * A missing file is created with a default EntityConfig serialized by the shared gson, and a
     * separate default instance is returned. Later starts then read that file back, so edits to it
     * take effect from the next start.
     */
    private static EntityConfig loadConfig(String name){
        File file = new File(Loader.instance().getConfigDir(),"entityConfig/"+name.toLowerCase()+".json");
        if(!file.exists()) {
            FileUtil.writeFile(file, EntityConfig.gson.toJson(new EntityConfig()));
            return new EntityConfig();
        }else
            return EntityConfig.gson.fromJson(FileUtil.getFileContent(file), EntityConfig.class);
    }

    public EntityConfig getEntityConfig(){
        return entityConfig;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * This static block runs after all constants are constructed. If the directory is missing,
     * listFiles returns null and the map stays empty. Subdirectories and files not ending in
     * ".json" are skipped, and when two files share a drop id, the one read later replaces the
     * earlier, in whatever order listFiles returns them.
     */
    public static HashMap<String,DropElement> drops = new HashMap<>();
    static {
        File[] fileList = new File(Loader.instance().getConfigDir(),"entityConfig/dropElement/").listFiles();
        if(fileList!=null) {
            for (File file : fileList) {
                if (file.isDirectory() || !file.getName().endsWith(".json")) continue;
                DropElement dropElement = EntityConfig.gson.fromJson(FileUtil.getFileContent(file), DropElement.class);
                drops.put(dropElement.getDropId(), dropElement);
            }
        }
    }
}
