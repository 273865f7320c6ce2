/*
 * Finishes a load started by ChooseFileLoader. When the loader completes, it dismisses the
 * activity's loading dialog and works out which rows of the freshly loaded list were already
 * selected. It then hands those positions and the list to the matching adapter. It relies on the
 * loader having written the activity's list field for the same type code before completion, and on
 * the selected lists held by the activity. File categories also drive the view model's showEmpty
 * flag.
 */
package com.dordevan.daquan.ui.home;

import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.MyAppInfo;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the end of ChooseFileLoader for one category. Type codes: 0 images, 1 videos, 2 documents,
 * 3 music, 4 apps, 5 contacts.
 */
public class ChooseFileResultObserver implements Observer<Integer> {
    public final ChooseFileActivity activity;
    public final int type;

    public ChooseFileResultObserver(ChooseFileActivity activity, int type) {
        super();
        this.activity = activity;
        this.type = type;
    }

    /**
     * The Disposable is not stored, so the load is not cancelled from here.
     */
    @Override // io.reactivex.Observer
    public void onSubscribe(@NonNull Disposable d) {
    }

    /**
     * The loader only signals completion and never emits items, so nothing arrives here.
     */
    @Override // io.reactivex.Observer
    public void onNext(@NonNull Integer size) {
    }

    /**
     * On failure only the dialog is dismissed; adapters and showEmpty stay as they were.
     */
    @Override // io.reactivex.Observer
    public void onError(@NonNull Throwable e) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
        // Positions are indexes into the newly loaded list. They are added before setData, so they
        // are already present when the adapter receives its data.
        List<Integer> selectedPositionList;
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        selectedPositionList = new ArrayList<>();
        switch (this.type) {
            // Videos are matched on path, so a file chosen earlier is found again in the reloaded
            // list. Example: selectedVideos [/m/b.mp4] against videoFiles [/m/a.mp4, /m/b.mp4]
            // gives position 1.
            case 1:
                List<File> sourceSelectedVideos = this.activity.selectedVideos;
                // A null or empty selection yields no positions, and the adapter just gets the
                // list.
                if (sourceSelectedVideos != null && !sourceSelectedVideos.isEmpty()) {
                    for (int i = 0; i < this.activity.selectedVideos.size(); i++) {
                        File selectedFile = this.activity.selectedVideos.get(i);
                        for (int j = 0; j < this.activity.videoFiles.size(); j++) {
                            File file = this.activity.videoFiles.get(j);
                            if (selectedFile.getPath().equals(file.getPath())) {
                                selectedPositionList.add(j);
                            }
                        }
                    }
                }
                // Positions are appended to whatever the adapter already holds rather than
                // replacing it.
                this.activity.videoAdapter.selectedPositions.addAll(selectedPositionList);
                this.activity.videoAdapter.setData(this.activity.videoFiles);


                // showEmpty becomes true when the loaded list is null or has no entries.
                this.activity.getViewModel().showEmpty.setValue(this.activity.videoFiles == null || this.activity.videoFiles.size() == 0);
                break;
            // Documents use the same path matching as videos.
            case 2:
                List<File> sourceSelectedDocs = this.activity.selectedDocs;
                if (sourceSelectedDocs != null && !sourceSelectedDocs.isEmpty()) {
                    for (int i = 0; i < this.activity.selectedDocs.size(); i++) {
                        File selectedFile = this.activity.selectedDocs.get(i);
                        for (int j = 0; j < this.activity.docFiles.size(); j++) {
                            File file = this.activity.docFiles.get(j);
                            if (selectedFile.getPath().equals(file.getPath())) {
                                selectedPositionList.add(j);
                            }
                        }
                    }
                }
                this.activity.docAdapter.selectedPositions.addAll(selectedPositionList);
                this.activity.docAdapter.setData(this.activity.docFiles);


                this.activity.getViewModel().showEmpty.setValue(this.activity.docFiles == null || this.activity.docFiles.size() == 0);
                break;
            // Music uses the same path matching as videos.
            case 3:
                List<File> sourceSelectedMusic = this.activity.selectedMusic;
                if (sourceSelectedMusic != null && !sourceSelectedMusic.isEmpty()) {
                    for (int i = 0; i < this.activity.selectedMusic.size(); i++) {
                        File selectedFile = this.activity.selectedMusic.get(i);
                        for (int j = 0; j < this.activity.musicFiles.size(); j++) {
                            File file = this.activity.musicFiles.get(j);
                            if (selectedFile.getPath().equals(file.getPath())) {
                                selectedPositionList.add(j);
                            }
                        }
                    }
                }

                this.activity.musicAdapter.selectedPositions.addAll(selectedPositionList);
                this.activity.musicAdapter.setData(this.activity.musicFiles);


                this.activity.getViewModel().showEmpty.setValue(this.activity.musicFiles == null || this.activity.musicFiles.size() == 0);
                break;
            // Apps are matched on package name. This branch and the contacts branch leave
            // showEmpty unchanged.
            case 4:
                List<MyAppInfo> sourceSelectedMyApps = this.activity.selectedApps;
                if (sourceSelectedMyApps != null && !sourceSelectedMyApps.isEmpty()) {
                    for (int i = 0; i < this.activity.selectedApps.size(); i++) {
                        MyAppInfo selectedApp = this.activity.selectedApps.get(i);
                        for (int j = 0; j < this.activity.apps.size(); j++) {
                            MyAppInfo app = this.activity.apps.get(j);
                            if (selectedApp.getPackageName().equals(app.getPackageName())) {
                                selectedPositionList.add(j);
                            }
                        }
                    }
                }
                this.activity.appAdapter.selectedPositions.addAll(selectedPositionList);
                this.activity.appAdapter.setData(this.activity.apps);
                break;
            // Images use the same path matching as videos.
            case 0:
                List<File> sourceSelectedImages = this.activity.selectedImages;
                if (sourceSelectedImages != null && !sourceSelectedImages.isEmpty()) {
                    for (int i = 0; i < this.activity.selectedImages.size(); i++) {
                        File selectedFile = this.activity.selectedImages.get(i);
                        for (int j = 0; j < this.activity.imageFiles.size(); j++) {
                            File image = this.activity.imageFiles.get(j);
                            if (selectedFile.getPath().equals(image.getPath())) {
                                selectedPositionList.add(j);
                            }
                        }

                    }
                }
                this.activity.imageAdapter.selectedPositions.addAll(selectedPositionList);
                this.activity.imageAdapter.setData(this.activity.imageFiles);


                this.activity.getViewModel().showEmpty.setValue(this.activity.imageFiles == null || this.activity.imageFiles.size() == 0);
                break;
            // Contacts are matched on display name, the same key the loader merges phone rows by.
            case 5:
                List<ContactInfo> sourceSelectedContacts = this.activity.selectedContacts;
                if (sourceSelectedContacts != null && !sourceSelectedContacts.isEmpty()) {
                    for (int i = 0; i < this.activity.selectedContacts.size(); i++) {
                        ContactInfo selectedContact = this.activity.selectedContacts.get(i);
                        for (int j = 0; j < this.activity.contacts.size(); j++) {
                            ContactInfo contact = this.activity.contacts.get(j);
                            if (selectedContact.getName().equals(contact.getName())) {
                                selectedPositionList.add(j);
                            }
                        }
                    }
                }
                this.activity.contactAdapter.selectedPositions.addAll(selectedPositionList);
                this.activity.contactAdapter.setData(this.activity.contacts);
                break;
        }
    }
}
