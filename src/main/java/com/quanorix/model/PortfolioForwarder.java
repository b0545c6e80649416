/*
 * Relays an account row's selection to a PortfolioListener; PortfolioSummaryAdapter sets it as
 * each row's binding action handler.
 */
package com.quanorix.model;

public class PortfolioForwarder {
    private PortfolioListener listener;

    public PortfolioForwarder(PortfolioListener listener) {
        this.listener = listener;
    }

    public void forwardAccountSummary(String name, String accountNumber, AccountSummary summary){
        listener.onAccountSummary(name, accountNumber, summary);
    }
}
