package adinfo;

import adresult.AdLoadResult;
import app.ad.bean.ModuleDataItemBean;

/**
 * A finished load: the ad source's module data and what it loaded.
 */
public final class AdInfoBean {
    private final ModuleDataItemBean moduleData;
    private final AdLoadResult loadResult;

    public AdInfoBean(ModuleDataItemBean moduleData, AdLoadResult loadResult) {
        this.moduleData = moduleData;
        this.loadResult = loadResult;
    }

    public ModuleDataItemBean getModuleData() {
        return moduleData;
    }

    public AdLoadResult getLoadResult() {
        return loadResult;
    }
}
