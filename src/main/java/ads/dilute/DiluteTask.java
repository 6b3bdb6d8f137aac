/*
 * Handles the dilute config for ad manager "240". When a config arrives, datas.infos is parsed
 * into a DiluteConfig and each position is synced into DILUTE_POSITION_TABLE_THREE. Rows absent
 * from the config are deleted, existing rows are updated with their stored runtime state, and new
 * rows are inserted. The position with the largest diluteNumPeople is then selected. Its people
 * count and the number of positions are saved through AdControlStore, and each position's control
 * count is saved as well. Failures save sentinel values instead.
 */
package ads.dilute;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.Collections;

import org.json.JSONObject;

import app.ads.dilute.AdManagerBase;
import ads.cache.AdStorageReader;
import ads.dilute.DiluteConfig.DilutePosition;
import event.ConfigEvent;
import stats.EmptyStatsTask;
import adcontrol.AdControlStore;

public final class DiluteTask extends AdManagerBase {
    public static DiluteTask instance;
    /**
     * Set by choosePosition. It stays 0 until the first config that parses.
     */
    public int positionCount;
    
    /**
     * Kept across loads, so the failure paths save the last value that was chosen successfully.
     */
    public int selectedDiluteNum;

    public DiluteTask(Context context, EmptyStatsTask emptyStatsTask) {
        super(context, "240", emptyStatsTask);
    }

    @Override
    public final void onRequestFailed() {
        // A failed request saves the last selected people count, with -1 as the count argument.
        AdControlStore.saveDiluteNum(context.getApplicationContext(), this.selectedDiluteNum, -1);
    }

    @Override
    public final void onConfigLoaded(ConfigEvent configEvent) {
        String configJson = configEvent.content;
        AdStorageReader storage = AdStorageReader.getInstance(context);

        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject jsonObject = new JSONObject(configJson);
                JSONObject dataObject = jsonObject.getJSONObject("datas");
                JSONObject infosObject = dataObject.getJSONObject("infos");

                DiluteConfig diluteConfig = new DiluteConfig(infosObject);
                // Stored positions the new config no longer has are removed before re-syncing; the
                // others stay, so choosePosition can carry their runtime state over.
                String[] kept = new String[diluteConfig.positions.size()];
                for (int i = 0; i < kept.length; i++) {
                    kept[i] = String.valueOf(diluteConfig.positions.get(i).dilutePosition);
                }
                // Each kept position becomes one ? placeholder. For example, positions 1 and 3
                // give "dilute_position NOT IN (?,?)" with the arguments {"1","3"}.
                storage.dbHelper.delete("DILUTE_POSITION_TABLE_THREE", "dilute_position NOT IN (" + TextUtils.join(",", Collections.nCopies(kept.length, "?")) + ")", kept);
                // This sets positionCount, so it must run before the save below.
                DilutePosition choosePosition = choosePosition(diluteConfig);
                this.selectedDiluteNum = choosePosition.diluteNumPeople;

                AdControlStore.saveDiluteNum(context.getApplicationContext(), this.selectedDiluteNum, this.positionCount);
            } catch (Exception e) {
                e.printStackTrace();


                // Parse failures arrive here. These include a missing datas or infos object, a
                // DiluteConfig constructor error, or an empty position list. The count is saved as
                // 0 and the control count as -1 under position -1.
                AdControlStore.saveDiluteNum(context.getApplicationContext(), this.selectedDiluteNum, 0);
                AdControlStore.saveControlCount(context, -1, -1);
            }
        } else {
            // An empty config is marked with control count -2, which separates it from the -1 that
            // parse errors save.
            AdControlStore.saveDiluteNum(context.getApplicationContext(), this.selectedDiluteNum, 0);
            AdControlStore.saveControlCount(context, -2, -1);
        }
    }

    public final DilutePosition choosePosition(DiluteConfig diluteConfig) {

        this.positionCount = diluteConfig.positions.size();

        // The search starts from the first entry. An empty list throws here, which
        // onConfigLoaded's catch turns into the failure save.
        DilutePosition selectedPosition = diluteConfig.positions.get(0);

        for (int i = 0; i < diluteConfig.positions.size(); i++) {
            int dilutePosition = diluteConfig.positions.get(i).dilutePosition;

            AdStorageReader storage = AdStorageReader.getInstance(context);
            DilutePosition existingPosition = storage.findPosition(dilutePosition);

            if (existingPosition != null) {
                DilutePosition configPosition = diluteConfig.positions.get(i);
                // Runtime state is copied from the stored row into the new config's entry before
                // updating. Refresh and dilute history therefore survive a config refresh, while
                // the configured values come from the new config.
                configPosition.adid = existingPosition.adid;
                configPosition.refreshTime = existingPosition.refreshTime;
                configPosition.diluteTime = existingPosition.diluteTime;
                

                AdStorageReader.getInstance(context).updatePosition(configPosition);
            } else {
                DilutePosition configPosition = diluteConfig.positions.get(i);

                // Position not stored yet: insert it with zeroed timestamps.
                AdStorageReader newStorage = AdStorageReader.getInstance(context);
                SQLiteDatabase database = null;
                try {
                    database = newStorage.dbHelper.getWritableDatabase();
                    // The insert commits only if setTransactionSuccessful runs. Otherwise
                    // endTransaction in the finally block rolls it back. The exception is
                    // swallowed, so the loop goes on to the next position.
                    database.beginTransaction();
                    ContentValues values = new ContentValues();
                    values.put("dilute_position", Integer.valueOf(configPosition.dilutePosition));
                    values.put("dilute_num_people", Integer.valueOf(configPosition.diluteNumPeople));
                    values.put("not_request_interval", Long.valueOf(configPosition.notRequestInterval));
                    values.put("refresh_flag", configPosition.refreshFlag);
                    values.put("check_user", Integer.valueOf(configPosition.checkUser));
                    values.put("dilute_time", 0);
                    values.put("auto_refresh_time", 0);
                    values.put("video_adgroup_id", configPosition.videoGroupId);
                    values.put("video_not_request_interval", Long.valueOf(configPosition.videoNotRequestInterval));
                    values.put("config_control_count", Integer.valueOf(configPosition.controlCount));
                    values.put("adunit_id", "0");
                    database.insert("DILUTE_POSITION_TABLE_THREE", null, values);
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                } finally {
                    if (database != null) {
                        try {
                            database.endTransaction();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }



            // The comparison is strict, so on a tie the earliest entry is kept. For example,
            // people counts 5, 8, 8 select the second entry.
            if (diluteConfig.positions.get(i).diluteNumPeople > selectedPosition.diluteNumPeople) {
                selectedPosition = diluteConfig.positions.get(i);
            }

            int controlCount = diluteConfig.positions.get(i).controlCount;
            // Saved for every position, keyed by its dilutePosition, whether the update or insert
            // above succeeded or not.
            AdControlStore.saveControlCount(context, controlCount, dilutePosition);
        }

        return selectedPosition;
    }
}
