package com.lemon.cleaner.app.fc.process;

public final class ProcessConstants {
}
