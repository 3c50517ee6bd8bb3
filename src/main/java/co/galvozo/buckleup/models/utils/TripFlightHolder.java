/*
 * RecyclerView row holder that exposes TextViews for the departure city and code, flight number,
 * two info lines, arrival city and code, and three match texts, plus three people images and an
 * airline logo.
 */
package co.galvozo.buckleup.models.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;

public class TripFlightHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.departureCityText1)
    public TextView departureCity;
    /**
     * This field is bound to the departure city code view, whatever its name suggests.
     */
    @BindView(R.id.departureCityCodeText1)
    public TextView departureGate;

    @BindView(R.id.flightNumberText1)
    public TextView flightNumber;
    /**
     * flightInfoGate and flightInfoTime show the first and second flight info views.
     */
    @BindView(R.id.flightInfo1Text1)
    public TextView flightInfoGate;
    @BindView(R.id.flightInfo2Text1)
    public TextView flightInfoTime;

    @BindView(R.id.arrivalCity1)
    public TextView arrivalCity;
    /**
     * The layout must use the id spelled arrivalCityeText1, or this binding breaks.
     */
    @BindView(R.id.arrivalCityeText1)
    public TextView arrivalGate;


    @BindView(R.id.tripDepartureMatches)
    public TextView tripDepartureMatches;
    @BindView(R.id.tripFlightMatches)
    public TextView tripFlightMatches;
    @BindView(R.id.tripArrivalMatches)
    public TextView tripArrivalMatches;
    @BindView(R.id.image_people_test2)
    public ImageView image_people_test2;
    @BindView(R.id.image_people_test3)
    public ImageView image_people_test3;
    @BindView(R.id.image_people_test4)
    public ImageView image_people_test4;
    @BindView(R.id.airLineLogo)
    public ImageView airLineLogo;

    public TripFlightHolder(View itemView) {
        super(itemView);
        // All fourteen views are set when bind returns.
        unbinder = ButterKnife.bind(this, itemView);
    }

    private final Unbinder unbinder;


}
