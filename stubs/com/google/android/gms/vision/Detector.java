// Play services vision stand-in for Detector.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> mProcessor;

    public abstract SparseArray<T> detect(Frame frame);

    public void setProcessor(Processor<T> processor) { mProcessor = processor; }

    public void receiveFrame(Frame frame) {
        // Without a processor this skips the frame; the real Detector throws
        // IllegalStateException.
        if (mProcessor != null) {
            mProcessor.receiveDetections(new Detections<>(detect(frame)));
        }
    }

    public interface Processor<T> { void receiveDetections(Detections<T> detections); }

    public static class Detections<T> {
        private final SparseArray<T> mItems;

        Detections(SparseArray<T> items) { mItems = items; }

        public SparseArray<T> getDetectedItems() { return mItems; }
    }
}
