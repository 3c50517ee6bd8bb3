package co.galvozo.buckleup.trip.add;

/**
 * The train form's side of the presenter; TripAddTrainFragment implements it.
 */
interface TripAddTrainView {
    void initDI();

    void initPresenter();
}
