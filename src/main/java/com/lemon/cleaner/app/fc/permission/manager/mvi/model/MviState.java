package com.lemon.cleaner.app.fc.permission.manager.mvi.model;

import java.util.ArrayList;
import java.util.List;

import app.config.AppGroup;

import androidx.annotation.NonNull;

public abstract class MviState {

    public static final class Loaded extends MviState {
        @NonNull
        public final List<AppGroup> items;

        public Loaded(@NonNull List<AppGroup> items) {
            this.items = items;
        }
    }

    public static final class Empty extends MviState {
    }

    public static final class Idle extends MviState {
    }
}
