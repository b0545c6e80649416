// Stand-in for the brokerage service ("wsengine"): the brokerage part of the local stand-in server.
package com.quanorix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import static com.quanorix.standin.StandInServer.HttpError;
import static com.quanorix.standin.StandInServer.Req;
import static com.quanorix.standin.StandInServer.bool;
import static com.quanorix.standin.StandInServer.integer;
import static com.quanorix.standin.StandInServer.map;
import static com.quanorix.standin.StandInServer.num;
import static com.quanorix.standin.StandInServer.objects;
import static com.quanorix.standin.StandInServer.str;
import static com.quanorix.standin.StandInServer.strings;

/**
 * The brokerage ("wsengine") part of the stand-in server. Every answer is computed from the data
 * file for the signed-in user and the request's account, status, symbol, dates and types.
 * Holdings are the open lots valued at the quotes; realized gains are the closed lots; income is
 * estimated from the open lots and each security's dividend; activity is the lots' buys and sells
 * plus the cash rows; notifications come from the orders. Watchlists and recent searches are
 * copied per user at start and changed in memory.
 */
final class BrokerageService {

    static final ZoneId NEW_YORK = ZoneId.of("America/New_York");
    /** The timestamp form the app's parsers read: yyyy-MM-dd'T'HH:mm:ss.SSSZ, in UTC. */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx");
    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    /** Position type codes 6-9 of the positions screen, by bond kind. */
    private static final String[] BOND_KINDS = {"CRP", "MUN", "UIT", "GOV"};
    private static final int MAX_WATCHLISTS = 10;

    private final JsonObject data;
    private final Map<String, JsonObject> securities = new LinkedHashMap<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, JsonArray> watchlists = new HashMap<>();
    private final Map<String, List<String>> recentSearches = new HashMap<>();
    private int lastWatchlistId;

    BrokerageService(JsonObject data) {
        this.data = data;
        for (JsonObject s : objects(data, "securities")) {
            securities.put(str(s, "symbol").toUpperCase(Locale.US), s);
        }
        for (JsonObject a : objects(data, "accounts")) {
            accounts.put(str(a, "accountNumber"), a);
        }
        for (JsonObject u : objects(data, "users")) {
            JsonArray lists = u.has("watchlists") ? u.getAsJsonArray("watchlists").deepCopy() : new JsonArray();
            watchlists.put(str(u, "loginName"), lists);
            for (JsonElement list : lists) {
                lastWatchlistId = Math.max(lastWatchlistId, integer(list.getAsJsonObject(), "id"));
            }
            recentSearches.put(str(u, "loginName"), strings(u, "recentSearches"));
        }
    }

    Object handle(Req req, JsonObject user) {
        String first = req.seg(0) == null ? "" : req.seg(0);
        switch (first) {
            case "account": return summary(user, req.seg(2));
            case "assets": return assets(user, req.query.get("accountNumber"));
            case "accountprofile": return profile(user, req.seg(1));
            case "position": return "contractDetails".equals(req.seg(1)) ? contract(user, req.seg(2)) : positions(user, req);
            case "gainloss": return gainLoss(user, req, "realized".equals(req.seg(1)));
            case "taxLot": return cashFlow(user, req.seg(2), req.seg(3), req.seg(4));
            case "activity": return "types".equals(req.seg(1)) ? activityTypes(user) : activity(user, req);
            case "orderstatus": return orderStatus(user, req.seg(1), req.seg(2), req.query.get("symbol"));
            case "notification": return notifications(user);
            case "quote": return quotes(req.query.get("symbols"));
            case "symbol": return lookup(req.query.get("query"));
            case "recentsearch": return "GET".equals(req.method) ? recentSearches(user) : addRecentSearch(user, req.json());
            case "watchlist": return watchlist(user, req);
            default: throw new HttpError(404, "not_found", "No such path: wsengine/" + String.join("/", req.path));
        }
    }

    // ---------------------------------------------------------------- accounts and balances

    /** The user's accounts named by the request: all of them for "All", else the one (if his). */
    private List<JsonObject> accountsOf(JsonObject user, String account) {
        List<JsonObject> result = new ArrayList<>();
        for (String number : strings(user, "accounts")) {
            if (isAll(account) || number.equalsIgnoreCase(account.trim())) {
                result.add(accounts.get(number));
            }
        }
        if (result.isEmpty() && !isAll(account)) {
            throw new HttpError(403, "access_denied", "ERROR_WSENGINE_013");
        }
        return result;
    }

    private Object summary(JsonObject user, String account) {
        List<Map<String, Object>> infos = new ArrayList<>();
        double value = 0, change = 0, cash = 0, funds = 0, moneyMarket = 0, buyingPower = 0, sma = 0;
        for (JsonObject a : accountsOf(user, account)) {
            double invested = 0, dayChange = 0, mmf = 0;
            for (Holding h : holdings(List.of(a))) {
                invested += h.value();
                dayChange += h.dayChange();
                if (integer(h.security, "category") == 5) {
                    mmf += h.value();
                }
            }
            double accountCash = num(a, "cash");
            boolean margin = bool(a, "margin");
            double accountFunds = accountCash + mmf;
            double power = margin ? 2 * accountFunds : accountFunds;
            infos.add(map("accountNumber", str(a, "accountNumber"), "name", str(a, "name"), "accountType", str(a, "accountType"),
                    "totalAccountValue", r2(accountCash + invested), "todaysChange", r2(dayChange),
                    "marginFreeCash", r2(accountCash), "fundsAvailable", r2(accountFunds), "totalMoneyMarketFunds", r2(mmf),
                    "sma", margin ? r2(accountFunds) : null, "buyingPower", r2(power), "cashAvailable", r2(accountCash),
                    "totalMVMoneyMarketFDIC", money(accountCash)));
            value += accountCash + invested;
            change += dayChange;
            cash += accountCash;
            funds += accountFunds;
            moneyMarket += mmf;
            buyingPower += power;
            sma += margin ? accountFunds : 0;
        }
        return map("totalAccountValue", r2(value), "totalTodaysChange", r2(change), "totalMarginFreeCash", r2(cash),
                "totalFundsAvailable", r2(funds), "totalMoneyMarketFunds", r2(moneyMarket), "totalBuyingPower", r2(buyingPower),
                "totalSma", r2(sma), "totalCashAvailable", r2(cash), "totalMVMoneyMarketFDIC", money(cash),
                "total_portfolio_value", money(value), "accountInfos", infos);
    }

    /** Market value per asset class, plus cash: the data of the allocation chart. */
    private Object assets(JsonObject user, String account) {
        Map<String, Double> byClass = new LinkedHashMap<>();
        double cash = 0;
        for (JsonObject a : accountsOf(user, account)) {
            cash += num(a, "cash");
            for (Holding h : holdings(List.of(a))) {
                byClass.merge(assetClass(integer(h.security, "category")), h.value(), Double::sum);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Double> e : byClass.entrySet()) {
            rows.add(map("securityType", e.getKey(), "totalMarketValue", r2(e.getValue()), "liability", false));
        }
        rows.add(map("securityType", "Cash", "totalMarketValue", r2(cash), "liability", false));
        return map("data", rows);
    }

    private Object profile(JsonObject user, String account) {
        JsonObject a = accountsOf(user, account).get(0);
        return map("status", "ok", "data", map("accountNumber", str(a, "accountNumber"), "accountName", str(a, "name"),
                "accountType", str(a, "accountType"), "contactInfo", a.getAsJsonObject("contactInfo")));
    }

    // ---------------------------------------------------------------- holdings

    /** The open lots of one account and symbol, summed. */
    private static class Holding {
        JsonObject account, security;
        double quantity, cost;
        boolean heldAway;

        double value() {
            return quantity * num(security, "last");
        }

        double dayChange() {
            return quantity * change(security);
        }
    }

    private List<Holding> holdings(List<JsonObject> accts) {
        Map<String, Holding> byKey = new LinkedHashMap<>();
        for (JsonObject lot : lots(accts, false)) {
            String key = str(lot, "account") + "/" + str(lot, "symbol");
            Holding h = byKey.get(key);
            if (h == null) {
                h = new Holding();
                h.account = accounts.get(str(lot, "account"));
                h.security = security(str(lot, "symbol"));
                byKey.put(key, h);
            }
            h.quantity += num(lot, "quantity");
            h.cost += num(lot, "quantity") * num(lot, "unitCost");
            h.heldAway |= bool(lot, "heldAway");
        }
        return new ArrayList<>(byKey.values());
    }

    /** The open (closed == false) or closed lots of the accounts. */
    private List<JsonObject> lots(List<JsonObject> accts, boolean closed) {
        List<String> numbers = new ArrayList<>();
        for (JsonObject a : accts) {
            numbers.add(str(a, "accountNumber"));
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject lot : objects(data, "lots")) {
            if (numbers.contains(str(lot, "account")) && lot.has("closeDaysAgo") == closed) {
                result.add(lot);
            }
        }
        return result;
    }

    /** position/{account}/{type}/All/All?symbol=..&heldAway=ALL|AT|AW */
    private Object positions(JsonObject user, Req req) {
        List<Holding> all = holdings(accountsOf(user, req.seg(1)));
        int type = parseInt(req.seg(2));
        String symbol = req.query.get("symbol");
        String where = req.query.get("heldAway");
        double total = 0;
        for (Holding h : all) {
            total += h.value();
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Holding h : all) {
            JsonObject s = h.security;
            int category = integer(s, "category");
            if (type > 0 && (type <= 5 ? category != type : !BOND_KINDS[Math.min(type, 9) - 6].equals(str(s, "bondType")))) {
                continue;
            }
            if (!isAll(symbol) && !str(s, "symbol").equalsIgnoreCase(symbol.trim())) {
                continue;
            }
            if (("AT".equalsIgnoreCase(where) && h.heldAway) || ("AW".equalsIgnoreCase(where) && !h.heldAway)) {
                continue;
            }
            double value = h.value();
            double gain = value - h.cost;
            Map<String, Object> row = map("symbol", str(s, "symbol"), "description", str(s, "longName"),
                    "securityType", str(s, "securityType"), "type", category, "currency", "USD",
                    "accountNumber", str(h.account, "accountNumber"), "accountType", str(h.account, "accountType"),
                    "quantity", h.quantity, "price", num(s, "last"), "marketValue", r2(value),
                    "startDayValue", r2(h.quantity * num(s, "prevClose")), "lastCloseMarketValue", r2(h.quantity * num(s, "prevClose")),
                    "todayGLValue", r2(h.dayChange()), "todayGL", r2(changePercent(s)),
                    "porfolioPercentage", total == 0 ? 0 : r2(value / total * 100),
                    "couponRate", null, "yieldToMaturity", null, "callDate", null, "maturityDate", null, "bondAge", null,
                    "ratingMoody", null, "ratingSP", null, "prerefundDate", null,
                    "taxable", "IRA".equals(str(h.account, "accountType")) ? "N" : "Y",
                    "yearHigh", money(num(s, "yearHigh")), "yearLow", money(num(s, "yearLow")),
                    "location", "F", "heldAway", h.heldAway ? "AWAY" : "DEFAULT",
                    "freeQuantity", String.format(Locale.US, "%.3f", h.quantity), "restrictedQuantity", "0", "fplQuantity", "0");
            row.put("gainLossData", map("openUnitCost", r4(h.cost / h.quantity), "costAmt", money(h.cost),
                    "gainLossValue", money(gain), "gainLossPercent", money(h.cost == 0 ? 0 : gain / h.cost * 100)));
            rows.add(row);
        }
        return map("data", rows);
    }

    /** position/contractDetails/{contract number or symbol}: the annuity contract of a holding. */
    private Object contract(JsonObject user, String id) {
        List<String> mine = strings(user, "accounts");
        for (JsonObject c : objects(data, "contracts")) {
            if (!mine.contains(str(c, "account"))
                    || !(str(c, "contractNumber").equalsIgnoreCase(id) || str(c, "symbol").equalsIgnoreCase(id))) {
                continue;
            }
            double units = 0;
            for (Holding h : holdings(List.of(accounts.get(str(c, "account"))))) {
                if (str(h.security, "symbol").equals(str(c, "symbol"))) {
                    units += h.quantity;
                }
            }
            double value = units * num(security(str(c, "symbol")), "last");
            double premium = num(c, "total_premium");
            double withdrawn = num(c, "total_withdrawal");
            Map<String, Object> item = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : c.entrySet()) {
                if (!e.getKey().equals("account") && !e.getKey().equals("symbol") && !e.getKey().equals("surrenderChargePercent")) {
                    item.put(e.getKey(), e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()
                            ? money(e.getValue().getAsDouble()) : e.getValue());
                }
            }
            String benefNames = str(c, "benefNames") == null ? "" : str(c, "benefNames");
            String annuitants = str(c, "addnlAnnuitants") == null ? "" : str(c, "addnlAnnuitants");
            item.put("origInvestment", money(premium));
            item.put("total_contract_amount", money(value));
            item.put("surrenderValue", money(value * (1 - num(c, "surrenderChargePercent") / 100)));
            item.put("death_benefit", money(Math.max(value, premium - withdrawn)));
            item.put("benefNamesCount", String.valueOf(benefNames.isEmpty() ? 0 : benefNames.split("\\|").length));
            item.put("addnl_annuitants_count", String.valueOf(annuitants.isEmpty() ? 0 : annuitants.split("\\|").length));
            item.put("valuation_date", today().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
            return map("data", List.of(item));
        }
        // no contract: the app shows its note instead of the details
        return map("data", List.of(map("contractNumber", "")));
    }

    // ---------------------------------------------------------------- gains and losses

    /**
     * gainloss/unrealized/{account}/?symbol=.. (open lots at today's price) and
     * gainloss/realized/{account}/?startDate=..&endDate=..&symbol=.. (lots closed in the period):
     * one group per symbol, whose record 0 sums its lots.
     */
    private Object gainLoss(JsonObject user, Req req, boolean realized) {
        String symbol = req.query.get("symbol");
        LocalDate start = parseDate(req.query.get("startDate"));
        LocalDate end = parseDate(req.query.get("endDate"));
        Map<String, List<JsonObject>> bySymbol = new TreeMap<>();
        for (JsonObject lot : lots(accountsOf(user, req.seg(2)), realized)) {
            LocalDate closed = realized ? daysAgo(lot, "closeDaysAgo") : today();
            if ((start == null || !realized || !closed.isBefore(start)) && (end == null || !realized || !closed.isAfter(end))
                    && (isAll(symbol) || str(lot, "symbol").equalsIgnoreCase(symbol.trim()))) {
                bySymbol.computeIfAbsent(str(lot, "symbol"), k -> new ArrayList<>()).add(lot);
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, List<JsonObject>> e : bySymbol.entrySet()) {
            JsonObject s = security(e.getKey());
            List<Map<String, Object>> records = new ArrayList<>();
            double quantity = 0, cost = 0, proceeds = 0;
            LocalDate firstOpen = today(), lastClose = null;
            for (JsonObject lot : e.getValue()) {
                LocalDate opened = daysAgo(lot, "openDaysAgo");
                LocalDate closed = realized ? daysAgo(lot, "closeDaysAgo") : today();
                double q = num(lot, "quantity");
                double lotProceeds = q * (realized ? num(lot, "closePrice") : num(s, "last"));
                quantity += q;
                cost += q * num(lot, "unitCost");
                proceeds += lotProceeds;
                firstOpen = opened.isBefore(firstOpen) ? opened : firstOpen;
                lastClose = lastClose == null || closed.isAfter(lastClose) ? closed : lastClose;
                records.add(glRecord(realized, "L", s, q, q * num(lot, "unitCost"), lotProceeds, opened, closed));
            }
            records.add(0, glRecord(realized, "S", s, quantity, cost, proceeds, firstOpen, lastClose));
            total += proceeds - cost;
            groups.add(map("symbol", str(s, "symbol"), "total", money(proceeds - cost), "data", records));
        }
        return map("total", money(total), "data", groups);
    }

    /** One G&L record: a lot ("L") or a symbol's sum ("S"); value is the market value or the proceeds. */
    private static Map<String, Object> glRecord(boolean realized, String rowType, JsonObject s, double quantity, double cost,
                                                double value, LocalDate opened, LocalDate closed) {
        boolean lot = rowType.equals("L");
        double gain = value - cost;
        double dividend = num(s, "dividend");
        Map<String, Object> record = map("symbol", str(s, "symbol"), "description", str(s, "longName"), "cusip", str(s, "cusip"),
                "rowType", rowType, "missingCostBasis", false, "securityType", glType(s),
                "transactionDate", dayStamp(opened), "term", lot ? term(opened, closed) : "", "mkt_val", r2(value),
                "costAmt", money(cost), "costBasis", money(cost), "gainLossValue", money(gain),
                "gainLossPercent", money(cost == 0 ? 0 : gain / cost * 100),
                "marketDiscount", 0, "estimatedAnnualCost", 0, "washSaleIndicator", false);
        if (realized) {
            record.putAll(map("closeDate", dayStamp(closed), "quantity", quantity, "openUnitCost", r4(cost / quantity),
                    "price", r4(value / quantity), "proceeds", r2(value), "currentYield", null, "dividendInterest", 0));
        } else {
            record.putAll(map("date", lot ? opened.format(DateTimeFormatter.ofPattern("dd/MM/yy")) : "", "qty", quantity,
                    "price", num(s, "last"), "openUnitCost", String.valueOf(r4(cost / quantity)), "u_r_val", r2(gain),
                    "currentYield", dividend > 0 ? money(dividend / num(s, "last") * 100) : "NULL",
                    "dividendInterest", r2(quantity * dividend)));
        }
        return record;
    }

    // ---------------------------------------------------------------- income

    /** taxLot/cashflow/{year|All}/{account}/{symbol|All}: estimated income by month. */
    private Object cashFlow(JsonObject user, String year, String account, String symbol) {
        List<Integer> years = new ArrayList<>();
        if (isAll(year)) {
            years.add(today().getYear());
            years.add(today().getYear() + 1);
        } else {
            years.add(parseInt(year));
        }
        List<Holding> holdings = new ArrayList<>();
        for (Holding h : holdings(accountsOf(user, account))) {
            if (isAll(symbol) || str(h.security, "symbol").equalsIgnoreCase(symbol.trim())) {
                holdings.add(h);
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        double total = 0;
        for (int y : years) {
            List<Map<String, Object>> months = new ArrayList<>();
            double yearTotal = 0;
            for (int m = 1; m <= 12; m++) {
                double dividends = 0, moneyMarket = 0;
                for (Holding h : holdings) {
                    List<String> payMonths = strings(h.security, "payMonths");
                    if (payMonths.contains(String.valueOf(m))) {
                        double amount = h.quantity * num(h.security, "dividend") / payMonths.size();
                        if (integer(h.security, "category") == 5) {
                            moneyMarket += amount;
                        } else {
                            dividends += amount;
                        }
                    }
                }
                yearTotal += dividends + moneyMarket;
                months.add(map("month", MONTHS[m - 1], "year", String.valueOf(y),
                        "div", money(dividends), "bond_int", money(0), "mmf_int", money(moneyMarket), "maturities", money(0)));
            }
            total += yearTotal;
            groups.add(map("total", money(yearTotal), "taxLots", months));
        }
        return map("total", money(total), "data", groups);
    }

    // ---------------------------------------------------------------- activity

    private static class ActivityRow {
        LocalDate day;
        String stamp;
        String transaction;
        String symbol;
        Map<String, Object> json;
    }

    /** The lots' buys and sells and the cash rows of the accounts, newest first. */
    private List<ActivityRow> activityRows(List<JsonObject> accts) {
        List<ActivityRow> rows = new ArrayList<>();
        List<JsonObject> allLots = objects(data, "lots");
        for (JsonObject lot : lots(accts, false)) {
            rows.add(tradeRow(lot, false, allLots.indexOf(lot)));
        }
        for (JsonObject lot : lots(accts, true)) {
            rows.add(tradeRow(lot, false, allLots.indexOf(lot)));
            rows.add(tradeRow(lot, true, allLots.indexOf(lot)));
        }
        for (JsonObject c : objects(data, "cashActivity")) {
            if (!accts.contains(accounts.get(str(c, "account")))) {
                continue;
            }
            ActivityRow row = new ActivityRow();
            row.day = daysAgo(c, "daysAgo");
            row.stamp = stamp(row.day, str(c, "time"));
            row.transaction = str(c, "transaction");
            row.symbol = str(c, "symbol");
            JsonObject s = row.symbol == null ? null : security(row.symbol);
            row.json = activityJson(row, accounts.get(str(c, "account")), num(c, "amount"), str(c, "description"),
                    s == null ? "Cash" : assetClassSingular(integer(s, "category")), "", row.day);
            row.json.put("interestValue", "Interest".equals(row.transaction) ? num(c, "amount") : 0);
            rows.add(row);
        }
        rows.sort((a, b) -> b.stamp.compareTo(a.stamp));
        return rows;
    }

    private ActivityRow tradeRow(JsonObject lot, boolean sell, int lotIndex) {
        JsonObject s = security(str(lot, "symbol"));
        ActivityRow row = new ActivityRow();
        row.day = daysAgo(lot, sell ? "closeDaysAgo" : "openDaysAgo");
        row.stamp = stamp(row.day, "10:00:00");
        row.transaction = sell ? "Sell" : "Buy";
        row.symbol = str(s, "symbol");
        double quantity = num(lot, "quantity");
        double price = num(lot, sell ? "closePrice" : "unitCost");
        row.json = activityJson(row, accounts.get(str(lot, "account")), r2(sell ? quantity * price : -quantity * price),
                str(s, "longName"), assetClassSingular(integer(s, "category")),
                String.format(Locale.US, "TR%05d", lotIndex * 2 + (sell ? 1 : 0)), settlement(row.day));
        row.json.put("price", price);
        row.json.put("quantity", quantity);
        row.json.put("interestValue", 0);
        return row;
    }

    private static Map<String, Object> activityJson(ActivityRow row, JsonObject account, double netAmount, String description,
                                                    String securityType, String tradeNumber, LocalDate settles) {
        return map("entryDate", row.stamp, "accountNumber", str(account, "accountNumber"),
                "accountType", str(account, "accountType"), "transaction", row.transaction,
                "type", tradeNumber.isEmpty() ? "Cash" : "Trade", "symbol", row.symbol, "description", description,
                "securityType", securityType, "netAmount", r2(netAmount), "commissions", 0, "fees", 0, "miscFee", "0.00",
                "tradeNumber", tradeNumber, "settlementDate", stamp(settles, "00:00:00"));
    }

    /** POST activity/{account}/{type}/{startDate}/{endDate}, body {symbol, dateType, transactionType[]}. */
    private Object activity(JsonObject user, Req req) {
        JsonObject body = req.json();
        String symbol = str(body, "symbol");
        List<String> types = new ArrayList<>();
        for (String t : strings(body, "transactionType")) {
            types.add(t.toLowerCase(Locale.US));
        }
        LocalDate start = parseDate(req.seg(3));
        LocalDate end = parseDate(req.seg(4));
        if ("LAST2DAYS".equals(str(body, "dateType"))) {
            start = today().minusDays(1);
            end = today();
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (ActivityRow row : activityRows(accountsOf(user, req.seg(1)))) {
            if ((start == null || !row.day.isBefore(start)) && (end == null || !row.day.isAfter(end))
                    && (isAll(symbol) || symbol.trim().equalsIgnoreCase(row.symbol))
                    && (types.isEmpty() || types.contains(row.transaction.toLowerCase(Locale.US)))) {
                result.add(row.json);
            }
        }
        return map("data", result);
    }

    private Object activityTypes(JsonObject user) {
        TreeSet<String> types = new TreeSet<>();
        for (ActivityRow row : activityRows(accountsOf(user, "All"))) {
            types.add(row.transaction);
        }
        return map("status", "success", "activityTypes", new ArrayList<>(types));
    }

    // ---------------------------------------------------------------- orders and notifications

    /** orderstatus/{account}/{status}/All?symbol=..[&version=v2] */
    private Object orderStatus(JsonObject user, String account, String status, String symbol) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> order : orders(accountsOf(user, account))) {
            String s = (String) order.get("status");
            // "Pending" alone also names the "Pending ..." statuses: the JVM's HttpURLConnection
            // sends a space in the address as it is, which cuts the address there
            boolean statusMatches = isAll(status) || s.equalsIgnoreCase(status.trim())
                    || s.toLowerCase(Locale.US).startsWith(status.trim().toLowerCase(Locale.US) + " ")
                    || ("Executed".equalsIgnoreCase(status) && s.equals("Filled"));
            if (statusMatches && (isAll(symbol) || ((String) order.get("symbol")).equalsIgnoreCase(symbol.trim()))) {
                result.add(order);
            }
        }
        return map("data", result);
    }

    /** The orders of the accounts with their history (pastOrderStatus), newest first. */
    private List<Map<String, Object>> orders(List<JsonObject> accts) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonObject o : objects(data, "orders")) {
            if (accts.contains(accounts.get(str(o, "account")))) {
                result.add(order(o));
            }
        }
        result.sort((a, b) -> ((String) b.get("orderDateTime")).compareTo((String) a.get("orderDateTime")));
        return result;
    }

    private Map<String, Object> order(JsonObject o) {
        JsonObject s = security(str(o, "symbol"));
        JsonObject account = accounts.get(str(o, "account"));
        LocalDate day = daysAgo(o, "daysAgo");
        String entered = stamp(day, str(o, "time"));
        String status = str(o, "status");
        String tracking = str(o, "trackingNumber");
        boolean market = "Market".equals(str(o, "orderType"));
        boolean dollars = "DOLLARS".equals(str(o, "quantityType"));
        boolean sell = "SELL".equals(str(o, "action"));
        double quantity = num(o, "quantity");
        String limit = market ? "" : money(num(o, "limitPrice"));

        Map<String, Object> order = map("trackingNumber", tracking, "orderNumber", tracking, "primitiveOrder", tracking,
                "originalOrderNumber", tracking, "accountNumber", str(account, "accountNumber"),
                "accountType", str(account, "accountType"), "symbol", str(s, "symbol"), "cusip", str(s, "cusip"),
                "switchSymbol", null, "description", str(s, "longName"), "securityType", str(s, "securityType"),
                "type", str(s, "securityType"), "action", str(o, "action"), "orderType", str(o, "orderType"),
                "limitPrice", limit, "price", market ? "Market" : limit, "quantity", quantity,
                "quantityType", dollars ? "DOLLARS" : "SHARES", "liquidationType", null,
                "tif", str(o, "tif"), "timeInForce", str(o, "tif"),
                "goodThroughDate", "GTC".equals(str(o, "tif")) ? stamp(day.plusDays(60), "16:00:00") : null,
                "orderDateTime", entered, "orderDate", entered, "status", status, "fill", "N",
                "cancellable", status.equals("Open") || status.equals("Pending New") || status.equals("Pending Replace") ? "Y" : "N",
                "enteredBy", "Online", "commission", num(o, "commission"), "miscFee", "0.00", "detailRow", false);

        List<Map<String, Object>> past = new ArrayList<>();
        double executed = 0, amount = 0;
        String lastExecution = null;
        for (JsonObject e : objects(o, "events")) {
            String when = stamp(day, str(e, "time"));
            Map<String, Object> event = historyRow(order, str(e, "status"), when, 0);
            if ("Executed".equals(str(e, "status"))) {
                double q = num(e, "quantity");
                double legAmount = dollars ? q : q * num(e, "price");
                executed += q;
                amount += legAmount;
                lastExecution = when;
                event.putAll(map("executedQuantity", q, "quantity", q, "price", price(num(e, "price")), "amount", r2(legAmount),
                        "executionDateTime", when, "settlementDate", stamp(settlement(day), "00:00:00")));
            }
            past.add(event);
        }
        if (status.equals("Executed") && !past.isEmpty()) {
            // an executed order shows its entry as the first row of its history
            Map<String, Object> entry = historyRow(order, "Open", entered, quantity);
            entry.put("amount", r2(market ? 0 : quantity * num(o, "limitPrice")));
            past.add(0, entry);
        }
        boolean open = status.equals("Open") || status.startsWith("Pending");
        double leaves = open ? quantity - executed : 0;
        order.put("executedQuantity", executed);
        // "Y" marks an order filled in more than one execution
        order.put("fill", past.stream().filter(e -> "Executed".equals(e.get("status"))).count() > 1 ? "Y" : "N");
        order.put("leaves", leaves);
        order.put("leavesQuantity", leaves);
        if (executed > 0) {
            order.put("price", price(dollars ? num(objects(o, "events").get(0), "price") : amount / executed));
        }
        order.put("amount", r2(executed > 0 ? amount : market ? 0 : quantity * num(o, "limitPrice")));
        order.put("fees", sell ? r2(amount * 0.0000278) : 0);
        order.put("executionDateTime", lastExecution);
        order.put("settlementDate", lastExecution == null ? null : stamp(settlement(day), "00:00:00"));
        order.put("hasDetailRow", !past.isEmpty());
        order.put("pastOrderStatus", past);
        return order;
    }

    /** A row of an order's history: a copy of the order with this status and time. */
    private static Map<String, Object> historyRow(Map<String, Object> order, String status, String when, double leaves) {
        Map<String, Object> row = new LinkedHashMap<>(order);
        row.putAll(map("status", status, "orderDateTime", when, "orderDate", when, "detailRow", true, "hasDetailRow", false,
                "pastOrderStatus", null, "executedQuantity", 0, "amount", 0, "leaves", leaves, "leavesQuantity", leaves,
                "fees", 0, "executionDateTime", null, "settlementDate", null));
        return row;
    }

    /** One message per executed, filled, cancelled or rejected order of the user, newest first. */
    private Object notifications(JsonObject user) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> order : orders(accountsOf(user, "All"))) {
            String status = (String) order.get("status");
            String type;
            String when = (String) order.get("orderDateTime");
            if (status.equals("Executed") || status.equals("Filled")) {
                type = "FIXENGINE_EXECUTIONS";
                when = (String) order.get("executionDateTime");
            } else if (status.equals("Cancelled")) {
                type = "FIXENGINE_UROUTS";
                List<?> past = (List<?>) order.get("pastOrderStatus");
                when = past.isEmpty() ? when : (String) ((Map<?, ?>) past.get(past.size() - 1)).get("orderDateTime");
            } else if (status.equals("Rejected")) {
                type = "FIXENGINE_REJECTIONS";
            } else {
                continue;
            }
            String created = when;
            String expires = ZonedDateTime.parse(created, STAMP).plusDays(30).format(STAMP);
            JsonObject account = accounts.get((String) order.get("accountNumber"));
            result.add(map("message", map("sourceId", order.get("trackingNumber"), "source", "FIXENGINE", "type", type,
                    "accountNumber", order.get("accountNumber"), "creationTime", created, "messageDate", created,
                    "expirationDate", expires,
                    // the list splits this text at commas: "Action:" second, "Symbol:" third
                    "details", "Order " + order.get("trackingNumber") + ",Action: " + order.get("action")
                            + ",Symbol: " + order.get("symbol"),
                    "accountInformations", List.of(map("clientName", str(account, "name"),
                            "accountNumber", str(account, "accountNumber"))))));
        }
        result.sort((a, b) -> ((String) ((Map<?, ?>) b.get("message")).get("creationTime"))
                .compareTo((String) ((Map<?, ?>) a.get("message")).get("creationTime")));
        return map("data", result);
    }

    // ---------------------------------------------------------------- quotes and symbols

    /** quote/?symbols=A,B: data[i] and quoteData[i] describe the same symbol. */
    private Object quotes(String symbols) {
        List<Map<String, Object>> data = new ArrayList<>();
        List<Map<String, Object>> quoteData = new ArrayList<>();
        for (String symbol : symbols == null ? new String[0] : symbols.split(",")) {
            JsonObject s = findSecurity(symbol.trim());
            if (s != null) {
                data.add(map("symbol", str(s, "symbol"), "longName", str(s, "longName"),
                        "last", num(s, "last"), "change", r2(change(s)), "changePercent", r2(changePercent(s))));
                quoteData.add(quoteDetails(s));
            }
        }
        return map("data", data, "quoteData", quoteData);
    }

    private static Map<String, Object> quoteDetails(JsonObject s) {
        double last = num(s, "last");
        return map("symbol", str(s, "symbol"), "longName", str(s, "longName"), "shortName", str(s, "shortName"),
                "securityType", str(s, "securityType"), "exchange", str(s, "exchange"),
                "last", last, "change", r2(change(s)), "changePercent", r2(changePercent(s)),
                "open", num(s, "open"), "high", num(s, "high"), "low", num(s, "low"), "bid", num(s, "bid"), "ask", num(s, "ask"),
                "prevClose", num(s, "prevClose"), "yearHigh", num(s, "yearHigh"), "yearLow", num(s, "yearLow"),
                "shareVolume", num(s, "volume"), "tradeVolume", num(s, "volume"), "dailyAverage", num(s, "avgVolume"),
                "dividend", num(s, "dividend"), "dividendYield", last == 0 ? 0 : r2(num(s, "dividend") / last * 100),
                "earnings", num(s, "pe") == 0 ? 0 : r2(last / num(s, "pe")), "pandE", num(s, "pe"), "beta", str(s, "beta"),
                "marketCap", num(s, "marketCap"), "netAssetValue", str(s, "netAssetValue"), "openInt", null);
    }

    /** symbol/lookup?query=..: symbols starting with, or names containing, the text. */
    private Object lookup(String query) {
        String q = query == null ? "" : query.trim().toUpperCase(Locale.US);
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonObject s : securities.values()) {
            if (!q.isEmpty() && (str(s, "symbol").startsWith(q) || str(s, "longName").toUpperCase(Locale.US).contains(q))) {
                result.add(map("symbol", str(s, "symbol"), "companyName", str(s, "longName"), "cusip", str(s, "cusip"),
                        "fundLoad", "N", "markets", str(s, "exchange"), "type", str(s, "securityType")));
            }
        }
        return map("status", "ok", "hasMore", false, "data", result);
    }

    private Object recentSearches(JsonObject user) {
        return map("symbol", recentSearches.get(str(user, "loginName")));
    }

    /** Known symbols go to the front of the user's recent searches (at most 10). */
    private Object addRecentSearch(JsonObject user, JsonObject body) {
        JsonObject s = findSecurity(str(body, "searchValue"));
        if (s != null) {
            List<String> list = recentSearches.get(str(user, "loginName"));
            list.remove(str(s, "symbol"));
            list.add(0, str(s, "symbol"));
            while (list.size() > 10) {
                list.remove(list.size() - 1);
            }
        }
        return map("status", "ok", "hasMore", false);
    }

    // ---------------------------------------------------------------- watchlists

    private Object watchlist(JsonObject user, Req req) {
        JsonArray lists = watchlists.get(str(user, "loginName"));
        String action = req.seg(1);
        if ("GET".equals(req.method)) {
            if (action == null) {
                List<Map<String, Object>> names = new ArrayList<>();
                for (JsonElement e : lists) {
                    JsonObject list = e.getAsJsonObject();
                    names.add(map("id", integer(list, "id"), "listName", str(list, "listName"),
                            "list_number", String.valueOf(integer(list, "id"))));
                }
                return map("status", "ok", "hasMore", false, "data", names);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String symbol : strings(find(lists, parseInt(action)), "symbols")) {
                JsonObject s = findSecurity(symbol);
                if (s != null) {
                    rows.add(quoteDetails(s));
                }
            }
            return map("status", "ok", "hasMore", false, "data", rows);
        }
        JsonObject body = req.json();
        String name = str(body, "listName") == null ? "" : str(body, "listName").trim();
        if ("add".equals(action)) {
            if (name.isEmpty()) {
                return refused("Please enter a watchlist name.");
            }
            if (lists.size() >= MAX_WATCHLISTS) {
                return refused("You can have up to " + MAX_WATCHLISTS + " watchlists.");
            }
            checkNameFree(lists, name, -1);
            JsonObject list = new JsonObject();
            list.addProperty("id", ++lastWatchlistId);
            list.addProperty("listName", name);
            list.add("symbols", symbolArray(body));
            lists.add(list);
            return map("status", "ok", "hasMore", false, "message", List.of("Watchlist created."));
        }
        int id = body.has("id") ? parseInt(str(body, "id")) : -1;
        JsonObject list = find(lists, id);
        switch (action == null ? "" : action) {
            case "rename":
                if (name.isEmpty()) {
                    return refused("Please enter a watchlist name.");
                }
                checkNameFree(lists, name, id);
                list.addProperty("listName", name);
                if (body.has("listSymbol")) {
                    list.add("symbols", symbolArray(body));
                }
                return map("status", "ok", "hasMore", false, "message", List.of("Watchlist renamed."));
            case "delete":
                lists.remove(list);
                return map("status", "success", "hasMore", false, "data", map("message", "Watchlist deleted.", "status", "success"));
            case "symbols":
                list.add("symbols", symbolArray(body));
                return map("status", "ok", "hasMore", false, "message", List.of("Watchlist updated."));
            default: throw new HttpError(404, "not_found", "No such path: wsengine/watchlist/" + action);
        }
    }

    private static Object refused(String reason) {
        return map("status", "error", "error", List.of(reason), "hasMore", false);
    }

    private static JsonObject find(JsonArray lists, int id) {
        for (JsonElement e : lists) {
            if (integer(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(404, "not_found", "No watchlist " + id);
    }

    private static void checkNameFree(JsonArray lists, String name, int exceptId) {
        for (JsonElement e : lists) {
            JsonObject list = e.getAsJsonObject();
            if (integer(list, "id") != exceptId && str(list, "listName").equalsIgnoreCase(name)) {
                throw new HttpError(400, "WS_BOM_003", "WS_BOM_003");
            }
        }
    }

    /** The body's listSymbol, upper-cased and without repeats, in the order sent. */
    private static JsonArray symbolArray(JsonObject body) {
        JsonArray result = new JsonArray();
        for (String symbol : strings(body, "listSymbol")) {
            String s = symbol.trim().toUpperCase(Locale.US);
            if (!s.isEmpty() && !result.contains(new com.google.gson.JsonPrimitive(s))) {
                result.add(s);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject security(String symbol) {
        JsonObject s = findSecurity(symbol);
        if (s == null) {
            throw new IllegalStateException("standin-data.json: no security " + symbol);
        }
        return s;
    }

    /** By symbol, or by "c." + CUSIP as the G&L detail screen asks for some symbols. */
    private JsonObject findSecurity(String symbol) {
        if (symbol == null) {
            return null;
        }
        String key = symbol.trim().toUpperCase(Locale.US);
        if (securities.containsKey(key)) {
            return securities.get(key);
        }
        for (JsonObject s : securities.values()) {
            if (key.equals("C." + str(s, "cusip").toUpperCase(Locale.US))) {
                return s;
            }
        }
        return null;
    }

    /** The machine's day, which is the app's too: its periods then hold the same days at any hour. */
    static LocalDate today() {
        return LocalDate.now();
    }

    private static LocalDate daysAgo(JsonObject o, String key) {
        return today().minusDays(integer(o, key));
    }

    /** A day at a New York time, as the app's UTC timestamp. */
    private static String stamp(LocalDate day, String time) {
        return ZonedDateTime.of(day, LocalTime.parse(time), NEW_YORK).withZoneSameInstant(ZoneOffset.UTC).format(STAMP);
    }

    /** The date form the G&L parser cuts at "T". */
    private static String dayStamp(LocalDate day) {
        return day + "T00:00:00";
    }

    /** The next business day. */
    private static LocalDate settlement(LocalDate day) {
        LocalDate d = day.plusDays(1);
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
            d = d.plusDays(1);
        }
        return d;
    }

    /** Held more than a year: long term. */
    private static String term(LocalDate opened, LocalDate until) {
        return opened.plusYears(1).isBefore(until) ? "LT" : "ST";
    }

    /** yyyy-MM-dd, also with an unpadded month or day (yyyy-M-dd from the custom date picker). */
    private static LocalDate parseDate(String text) {
        try {
            String[] parts = text.trim().split("-");
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new HttpError(400, "invalid_request", "Not a number: " + text);
        }
    }

    private static boolean isAll(String value) {
        return value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("all") || value.equals("null");
    }

    private static double change(JsonObject s) {
        return num(s, "last") - num(s, "prevClose");
    }

    private static double changePercent(JsonObject s) {
        return num(s, "prevClose") == 0 ? 0 : change(s) / num(s, "prevClose") * 100;
    }

    private static String assetClass(int category) {
        switch (category) {
            case 2: return "Options";
            case 3: return "Mutual Funds";
            case 4: return "Fixed Income";
            case 5: return "Money Funds";
            default: return "Equities";
        }
    }

    private static String assetClassSingular(int category) {
        switch (category) {
            case 2: return "Option";
            case 3: return "Mutual Fund";
            case 4: return "Fixed Income";
            case 5: return "Money Market";
            default: return "Equity";
        }
    }

    /** The G&L security type: "EQ" for equities (the app names it Equity), else the class. */
    private static String glType(JsonObject s) {
        return integer(s, "category") == 1 ? "EQ" : assetClassSingular(integer(s, "category"));
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double r4(double v) {
        return Math.round(v * 10000) / 10000.0;
    }

    /** A price as text: two decimals, or up to four where needed. */
    private static String price(double v) {
        return r2(v) == r4(v) ? money(v) : String.valueOf(r4(v));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }
}
