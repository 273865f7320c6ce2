/*
 * Click handler that opens ChooseFileActivity for contacts, type code 5, and waits for its result.
 * The contacts already selected on the category screen are passed along.
 */
package com.dordevan.daquan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class OpenChooseFileListener implements View.OnClickListener {
    public final ChooseFileCategoryActivity activity;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ChooseFileActivity.class);
        // Type 5 makes the chooser load contacts.
        intent.putExtra("type", 5);
        // Hand the current selection over so it shows as preselected
        if (!activity.selectedContacts.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", activity.selectedContacts);
            intent.putExtras(bundle);
        }
        // The request code equals the type code.
        activity.startActivityForResult(intent, 5);
    }

    public OpenChooseFileListener(ChooseFileCategoryActivity activity) {
        super();
        this.activity = activity;
    }
}
