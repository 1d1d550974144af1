/*
 * Stand-in for the material showcase view library's MaterialShowcaseSequence: shows its items one
 * after another, each once its predecessor is dismissed. Progress is kept under the sequence id
 * in shared preferences, so a sequence seen to the end is never shown again and an interrupted
 * one resumes at the first item not yet dismissed.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    private static final String PREFS_NAME = "material_showcaseview_prefs";
    private static final int FINISHED = -1;

    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    /**
     * The config is not applied to the item here; in the library an item added after setConfig
     * takes its colours and shape.
     */
    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public void start() {
        showItem(prefs().getInt(key(), 0));
    }

    private void showItem(int index) {
        if (index == FINISHED || activity.isFinishing()) {
            return;
        }
        if (index >= items.size()) {
            prefs().edit().putInt(key(), FINISHED).apply();
            return;
        }
        items.get(index).show(activity, config.getDelay(), () -> {
            prefs().edit().putInt(key(), index + 1).apply();
            showItem(index + 1);
        });
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String key() {
        return "status_" + sequenceId;
    }
}
