package com.lemon.cleaner.app.fc.permission.manager.mvi.model;

import java.util.ArrayList;
import java.util.List;

import app.config.AppGroup;

import kotlin.Metadata;

import androidx.annotation.NonNull;

@Metadata
public abstract class MviState {

    @Metadata
    public static final class Loaded extends MviState {
        @NonNull
        public final List<AppGroup> items;

        public Loaded(@NonNull List<AppGroup> items) {
            this.items = items;
        }
    }

    @Metadata
    public static final class Empty extends MviState {
    }

    @Metadata
    public static final class Idle extends MviState {
    }
}
