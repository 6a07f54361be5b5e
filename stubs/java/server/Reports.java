// Stand-in for the reports of the app's own server: monthly turnovers, account balances and the
// .xls export of a team's operations, all computed from the team data the server holds.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Store.num;
import static server.Store.round2;
import static server.Store.str;

final class Reports {

    private Reports() {
    }

    private static Long date(Team t, JsonObject tx) {
        return Store.parseMillis(str(tx, "date"), t.zone());
    }

    /** GET /api/v2/turnover-{income|expense}/team/{t}?year&month: CheckAmounts.CheckTurnoversJSON. */
    static JsonObject turnover(Team t, Store st, String kind, Integer year, Integer month) {
        ZoneId zone = t.zone();
        if (month != null && (month < 1 || month > 12)) throw StubServer.HttpError.of(400, "invalid_month", "month must be 1 to 12");
        YearMonth ym = year != null && month != null ? YearMonth.of(year, month) : YearMonth.now(zone);
        long from = ym.atDay(1).atStartOfDay(zone).toInstant().toEpochMilli();
        long to = ym.plusMonths(1).atDay(1).atStartOfDay(zone).toInstant().toEpochMilli();
        String type = kind.equals("income") ? "plus" : "minus";
        double total = 0;
        for (JsonObject tx : t.live("transactions")) {
            Long d = date(t, tx);
            Double n = t.nativeAmount(tx, st);
            if (!type.equals(str(tx, "type")) || "loan_history".equals(str(tx, "link_type")) || d == null || n == null) continue;
            if (d >= from && d < to) total += n;
        }
        // the budget of the month: the amounts of the periods that start in it, of entries of this kind
        double budget = 0;
        for (JsonObject pc : t.live("budget_period_categories")) {
            JsonObject period = t.get("budget_periods", str(pc, "period_uuid"));
            JsonObject entry = period == null ? null : t.get("budget_entries", str(period, "entry_uuid"));
            Long start = period == null ? null : Store.parseMillis(str(period, "start_date"), zone);
            if (entry == null || start == null || !kind.equals(str(entry, "type")) || num(pc, "amount") == null) continue;
            if (start >= from && start < to) budget += num(pc, "amount");
        }
        JsonObject statistic = new JsonObject();
        statistic.addProperty("total", round2(total));
        JsonObject range = new JsonObject();
        range.addProperty("year", ym.getYear());
        range.addProperty("month", ym.getMonthValue());
        JsonObject o = new JsonObject();
        o.addProperty("budget_amount", round2(budget));
        o.add("statistic", statistic);
        o.add("date_range", range);
        return o;
    }

    /** Balance of an account: initial amount + income - expense - transfers out + transfers in. */
    static double balance(Team t, JsonObject account) {
        String uuid = str(account, "uuid");
        Double initial = num(account, "initial_amount");
        double amount = initial == null ? 0 : initial;
        for (JsonObject tx : t.live("transactions")) {
            String type = String.valueOf(str(tx, "type"));
            Double a = num(tx, "amount");
            if (a == null) continue;
            if (uuid.equals(str(tx, "account_uuid"))) {
                if (type.equals("plus")) amount += a;
                else if (type.equals("minus") || type.equals("transfer")) amount -= a;
            }
            if (type.equals("transfer") && uuid.equals(str(tx, "account2_uuid"))) {
                Double a2 = num(tx, "amount2");
                amount += a2 != null ? a2 : a;
            }
        }
        return amount;
    }

    /** GET /api/v2/account-status/team/{t}: CheckAmounts.CheckAccountsJSON. */
    static JsonObject accountStatus(Team t) {
        JsonArray items = new JsonArray();
        for (JsonObject account : t.live("accounts")) {
            JsonObject i = new JsonObject();
            i.addProperty("account_uuid", str(account, "uuid"));
            i.addProperty("amount", round2(balance(t, account)));
            items.add(i);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    static final class Export {
        final String filename;
        final byte[] bytes;

        Export(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private static String categoryName(Team t, String uuid) {
        JsonObject c = t.get("categories", uuid);
        if (c == null) return "";
        JsonObject parent = t.get("categories", str(c, "parent_uuid"));
        return parent == null ? str(c, "name") : str(parent, "name") + " / " + str(c, "name");
    }

    private static String name(Team t, String list, String uuid) {
        JsonObject o = t.get(list, uuid);
        return o == null ? "" : String.valueOf(str(o, "name"));
    }

    private static String typeLabel(String type) {
        switch (String.valueOf(type)) {
            case "plus": return "Income";
            case "minus": return "Expense";
            case "transfer": return "Transfer";
            case "initial": return "Initial balance";
            case "initial_loan": return "Initial debt";
            default: return String.valueOf(type);
        }
    }

    /** POST /api/v2/analysis/export/team/{t}/xls: the operations of the period, accounts and projects asked for, and their sums. */
    static Export xls(Team t, Store st, JsonObject request) throws IOException {
        ZoneId zone = t.zone();
        String sinceText = str(request, "since"), untilText = str(request, "until");
        Long since = Store.parseMillis(sinceText, zone);
        Long until = Store.parseMillis(untilText, zone);
        if ((sinceText != null && since == null) || (untilText != null && until == null))
            throw StubServer.HttpError.of(422, "invalid_date", "since/until must be dates");
        if (until != null && Store.isDateOnly(untilText)) until += 24L * 3600 * 1000 - 1;
        Set<String> accounts = new HashSet<>(), projects = new HashSet<>();
        JsonArray a = Store.arr(request, "accounts"), p = Store.arr(request, "projects");
        if (a != null) a.forEach(e -> accounts.add(e.getAsString()));
        if (p != null) p.forEach(e -> projects.add(e.getAsString()));

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject tx : t.live("transactions")) {
            Long d = date(t, tx);
            if (d == null || (since != null && d < since) || (until != null && d > until)) continue;
            if (!accounts.isEmpty() && !accounts.contains(str(tx, "account_uuid")) && !accounts.contains(str(tx, "account2_uuid"))) continue;
            if (!projects.isEmpty() && !projects.contains(str(tx, "project_uuid"))) continue;
            rows.add(tx);
        }
        rows.sort(Comparator.comparing(tx -> date(t, tx)));

        try (HSSFWorkbook wb = new HSSFWorkbook()) {
            CellStyle dateStyle = wb.createCellStyle();
            dateStyle.setDataFormat(wb.createDataFormat().getFormat("yyyy-mm-dd hh:mm"));
            CellStyle money = wb.createCellStyle();
            money.setDataFormat(wb.createDataFormat().getFormat("#,##0.00"));
            CellStyle bold = wb.createCellStyle();
            Font font = wb.createFont();
            font.setBold(true);
            bold.setFont(font);
            String currency = t.currency();

            Sheet sheet = wb.createSheet("Operations");
            String[] head = {"Date", "Type", "Account", "Category", "Amount", "Currency", "Amount, " + currency,
                    "To account", "Amount to", "Currency to", "Project", "Description"};
            int[] widths = {17, 14, 22, 26, 12, 9, 14, 22, 12, 11, 20, 40};
            Row hr = sheet.createRow(0);
            for (int i = 0; i < head.length; i++) {
                Cell c = hr.createCell(i);
                c.setCellValue(head[i]);
                c.setCellStyle(bold);
                sheet.setColumnWidth(i, widths[i] * 256);
            }
            Map<String, double[]> byCategory = new LinkedHashMap<>();
            Map<String, double[]> byAccount = new LinkedHashMap<>();
            double income = 0, expense = 0;
            int r = 1;
            for (JsonObject tx : rows) {
                Row row = sheet.createRow(r++);
                Cell dc = row.createCell(0);
                dc.setCellValue(Instant.ofEpochMilli(date(t, tx)).atZone(zone).toLocalDateTime());
                dc.setCellStyle(dateStyle);
                String type = str(tx, "type");
                row.createCell(1).setCellValue(typeLabel(type));
                row.createCell(2).setCellValue(name(t, "accounts", str(tx, "account_uuid")));
                row.createCell(3).setCellValue(categoryName(t, str(tx, "category_uuid")));
                Double amount = num(tx, "amount");
                Double nativeAmount = t.nativeAmount(tx, st);
                if (amount != null) {
                    row.createCell(4).setCellValue(amount);
                    row.getCell(4).setCellStyle(money);
                }
                row.createCell(5).setCellValue(String.valueOf(str(tx, "currency_code")));
                if (nativeAmount != null) {
                    row.createCell(6).setCellValue(round2(nativeAmount));
                    row.getCell(6).setCellStyle(money);
                }
                if ("transfer".equals(type)) {
                    row.createCell(7).setCellValue(name(t, "accounts", str(tx, "account2_uuid")));
                    Double amount2 = num(tx, "amount2");
                    if (amount2 != null) {
                        row.createCell(8).setCellValue(amount2);
                        row.getCell(8).setCellStyle(money);
                    }
                    row.createCell(9).setCellValue(String.valueOf(str(tx, "currency_code2")));
                }
                row.createCell(10).setCellValue(name(t, "projects", str(tx, "project_uuid")));
                row.createCell(11).setCellValue(str(tx, "description") == null ? "" : str(tx, "description"));

                double n = nativeAmount == null ? 0 : nativeAmount;
                if ("plus".equals(type)) income += n;
                if ("minus".equals(type)) expense += n;
                if ("plus".equals(type) || "minus".equals(type)) {
                    String category = categoryName(t, str(tx, "category_uuid"));
                    String key = typeLabel(type) + "\t" + (category.isEmpty() ? "(no category)" : category);
                    byCategory.computeIfAbsent(key, k -> new double[1])[0] += n;
                }
                String acc = name(t, "accounts", str(tx, "account_uuid"));
                double[] s = byAccount.computeIfAbsent(acc, k -> new double[4]);
                if ("plus".equals(type)) s[0] += amount == null ? 0 : amount;
                if ("minus".equals(type)) s[1] += amount == null ? 0 : amount;
                if ("transfer".equals(type)) {
                    s[2] += amount == null ? 0 : amount;
                    double[] to = byAccount.computeIfAbsent(name(t, "accounts", str(tx, "account2_uuid")), k -> new double[4]);
                    Double amount2 = num(tx, "amount2");
                    to[3] += amount2 != null ? amount2 : (amount == null ? 0 : amount);
                }
            }

            Sheet sum = wb.createSheet("Summary");
            sum.setColumnWidth(0, 30 * 256);
            sum.setColumnWidth(1, 30 * 256);
            for (int i = 2; i < 6; i++) sum.setColumnWidth(i, 16 * 256);
            int s = 0;
            Row title = sum.createRow(s++);
            title.createCell(0).setCellValue(String.valueOf(str(t.info, "title")));
            title.getCell(0).setCellStyle(bold);
            sum.createRow(s++).createCell(0).setCellValue("Period: " + (sinceText == null ? "…" : sinceText) + " – " + (untilText == null ? "…" : untilText)
                    + (str(request, "source") == null ? "" : " (" + str(request, "source") + ")"));
            sum.createRow(s++).createCell(0).setCellValue("Operations: " + rows.size()
                    + (accounts.isEmpty() ? "" : ", accounts: " + accounts.size()) + (projects.isEmpty() ? "" : ", projects: " + projects.size()));
            s++;
            s = totalRow(sum, s, "Income, " + currency, income, money, bold);
            s = totalRow(sum, s, "Expense, " + currency, expense, money, bold);
            s = totalRow(sum, s, "Balance, " + currency, income - expense, money, bold);
            s++;
            Row ch = sum.createRow(s++);
            String[] catHead = {"Type", "Category", "Sum, " + currency};
            for (int i = 0; i < catHead.length; i++) {
                ch.createCell(i).setCellValue(catHead[i]);
                ch.getCell(i).setCellStyle(bold);
            }
            for (Map.Entry<String, double[]> e : byCategory.entrySet()) {
                Row row = sum.createRow(s++);
                String[] k = e.getKey().split("\t", 2);
                row.createCell(0).setCellValue(k[0]);
                row.createCell(1).setCellValue(k[1]);
                row.createCell(2).setCellValue(round2(e.getValue()[0]));
                row.getCell(2).setCellStyle(money);
            }
            s++;
            Row ah = sum.createRow(s++);
            String[] accHead = {"Account", "Currency", "Income", "Expense", "Transfers out", "Transfers in"};
            for (int i = 0; i < accHead.length; i++) {
                ah.createCell(i).setCellValue(accHead[i]);
                ah.getCell(i).setCellStyle(bold);
            }
            for (Map.Entry<String, double[]> e : byAccount.entrySet()) {
                Row row = sum.createRow(s++);
                row.createCell(0).setCellValue(e.getKey());
                String accCurrency = "";
                for (JsonObject acc : t.live("accounts")) if (e.getKey().equals(str(acc, "name"))) accCurrency = str(acc, "currency_code");
                row.createCell(1).setCellValue(accCurrency);
                for (int i = 0; i < 4; i++) {
                    row.createCell(2 + i).setCellValue(round2(e.getValue()[i]));
                    row.getCell(2 + i).setCellStyle(money);
                }
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            wb.write(out);
            String stamp = (sinceText == null ? "start" : sinceText) + "_" + (untilText == null ? "now" : untilText);
            String filename = ("operations_" + stamp).replaceAll("[^A-Za-z0-9_.-]", "-") + ".xls";
            return new Export(filename, out.toByteArray());
        }
    }

    private static int totalRow(Sheet sheet, int r, String label, double value, CellStyle money, CellStyle bold) {
        Row row = sheet.createRow(r);
        row.createCell(0).setCellValue(label);
        row.getCell(0).setCellStyle(bold);
        row.createCell(2).setCellValue(round2(value));
        row.getCell(2).setCellStyle(money);
        return r + 1;
    }
}
