/*
 * Relays between the positions view and a HoldingsFetcher. A request goes to the fetcher first,
 * and then the view is told to show loading. Positions, messages and errors reported back are
 * passed straight to the matching view method, with nothing stored in between.
 */
package com.quanorix.positions;

import java.util.ArrayList;

class PositionsPresenter implements PositionsCallback
{

    private PositionDetailView view;
    private AdjustFundListener interactor;

    PositionsPresenter(PositionDetailView view)
    {
        super();

        this.view = view;

        interactor = new HoldingsFetcher(this);
    }

    @Override
    public void onFundAdjusted(long posType, String symb, String accType, String userName, String loginName, String acctNum,String date,String searchType)
    {
        interactor.onFundAdjusted(posType, symb, accType, userName, loginName, acctNum,date,searchType);

        view.showLoading();
    }

    @Override
    public void onMessage(String message)
    {
        view.showMessage(message);
    }

    @Override
    public void onPositionsLoaded(ArrayList<HoldingItem> positions)
    {
        view.showPositions(positions);
    }

    @Override
    public void onErrors(String[] messages)
    {
        view.showErrors(messages);
    }
}
