// Play services vision stand-in for MultiProcessor: a Tracker per item id, done when it is gone.
package com.google.android.gms.vision;

import android.util.SparseArray;

public class MultiProcessor<T> implements Detector.Processor<T> {
    private final Factory<T> mFactory;
    private SparseArray<Tracker<T>> mTrackers = new SparseArray<>();

    private MultiProcessor(Factory<T> factory) { mFactory = factory; }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        SparseArray<Tracker<T>> trackers = new SparseArray<>();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            Tracker<T> tracker = mTrackers.get(id);
            if (tracker == null) {
                tracker = mFactory.create(items.valueAt(i));
                tracker.onNewItem(id, items.valueAt(i));
            }
            mTrackers.remove(id);
            trackers.put(id, tracker);
            tracker.onUpdate(detections, items.valueAt(i));
        }
        // Ends trackers on their first missed frame; the real class calls onMissing and waits
        // setMaxGapFrames frames (default 3) before onDone.
        for (int i = 0; i < mTrackers.size(); i++) {
            mTrackers.valueAt(i).onDone();
        }
        mTrackers = trackers;
    }

    public interface Factory<T> { Tracker<T> create(T item); }

    public static class Builder<T> {
        private final Factory<T> mFactory;

        public Builder(Factory<T> factory) { mFactory = factory; }

        public MultiProcessor<T> build() { return new MultiProcessor<>(mFactory); }
    }
}
