/*
 * Shows the train form of the add-trip screen and ties it to the shared trip presenter.
 * onCreateView inflates the layout, builds a component that injects tripAddPresenter, then
 * registers the fragment as the presenter's train view.
 */
package co.galvozo.buckleup.trip.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.trip.add.DaggerTripAddComponent;
import co.galvozo.buckleup.di.trip.add.TripAddModel;

import javax.inject.Inject;

/**
 * Train form. It registers itself with the presenter like TripAddFlightFragment does; the
 * presenter has no train request yet.
 */
public class TripAddTrainFragment extends Fragment implements TripAddTrainView {

    @Inject TripAddPresenter tripAddPresenter;

    public TripAddTrainFragment() {
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_add_trip_train, container, false);
        // Injection must come first: initPresenter dereferences tripAddPresenter, so swapping
        // these two calls would throw a NullPointerException.
        initDI();
        initPresenter();
        return rootView;
    }

    @Override public void initDI() {
        // Casts the host activity to TripTwoWaysAddView, so any host activity that does not
        // implement it causes a ClassCastException.
        DaggerTripAddComponent.builder() //
            .tripAddModel(new TripAddModel((TripTwoWaysAddView) getActivity())) //
            .build() //
            .inject(this);
    }

    @Override public void initPresenter() {
        tripAddPresenter.setTripAddTrainView(this);
    }
}
