/*
 * Single entry point that starts a portfolio load; PortfolioDataLoader implements it.
 */
package com.quanorix.model;

public interface PortfolioFetcher {
    void fetchPortfolio(String accountNumber, String region, String filter, String pattern, String key);

}
