// Stand-in for the almanac server (GET /api/dataplatform/rl/getWuxing?dateStr=Y-M-D, called by m.n0.net.WuxingSubscriber):
// computes the Chinese date of the requested day with cn.6tail:lunar and answers
// {"code":100,"message":"ok","content":"<ChineseDateBean JSON as a string>"}; a date it can't read gets code 101.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AlmanacHandler implements HttpHandler {

    /** The ChineseDateBean fields for the Gregorian day y-m-d. */
    public static JsonObject almanac(int y, int m, int d) {
        Solar solar = Solar.fromYmd(y, m, d);
        Lunar lunar = solar.getLunar();
        JsonObject bean = new JsonObject();
        bean.addProperty("ynian", String.valueOf(y));
        bean.addProperty("yyue", String.valueOf(m));
        bean.addProperty("yri", String.valueOf(d));
        bean.addProperty("xingqi", "星期" + solar.getWeekInChinese());
        bean.addProperty("nyue", lunar.getMonthInChinese() + "月");
        bean.addProperty("nri", lunar.getDayInChinese());
        bean.addProperty("ganzhinian", lunar.getYearInGanZhi() + "年");
        bean.addProperty("ganzhiyue", lunar.getMonthInGanZhi() + "月");
        bean.addProperty("ganzhiri", lunar.getDayInGanZhi() + "日");
        bean.addProperty("shengxiao", lunar.getYearShengXiao());
        bean.addProperty("jijie", lunar.getSeason());
        bean.addProperty("jieqi", lunar.getJieQi());
        bean.addProperty("jieqimsg", lunar.getPrevJieQi().getName() + " " + lunar.getPrevJieQi().getSolar().toYmd());
        bean.addProperty("nianwuxing", lunar.getYearNaYin());
        bean.addProperty("yuewuxing", lunar.getMonthNaYin());
        bean.addProperty("riwuxing", lunar.getDayNaYin());
        bean.addProperty("yi", String.join(" ", lunar.getDayYi()));
        bean.addProperty("ji", String.join(" ", lunar.getDayJi()));
        bean.addProperty("xingzuo", solar.getXingZuo() + "座");
        bean.addProperty("xingxiu", lunar.getXiu() + lunar.getZheng() + lunar.getAnimal());
        bean.addProperty("xiangchong", "冲" + lunar.getDayChongShengXiao() + "(" + lunar.getDayChongGan()
                + lunar.getDayChong() + ")煞" + lunar.getDaySha());
        bean.addProperty("taishen", lunar.getDayPositionTai());
        bean.addProperty("pengzu", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        bean.addProperty("liuyao", lunar.getLiuYao());
        bean.addProperty("shiershen", lunar.getZhiXing());
        bean.addProperty("rulueri", String.valueOf((long) Math.floor(solar.getJulianDay() + 0.5)));
        List<String> festivals = new ArrayList<>(solar.getFestivals());
        festivals.addAll(lunar.getFestivals());
        bean.addProperty("jieri", String.join(" ", festivals));
        return bean;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String[] ymd = dateStr(exchange.getRequestURI().getRawQuery()).trim().split("-");
            JsonObject bean = almanac(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            answer.addProperty("code", 100);
            answer.addProperty("message", "ok");
            answer.addProperty("content", new Gson().toJson(bean));
        } catch (RuntimeException e) {
            answer.addProperty("code", 101);
            answer.addProperty("message", "dateStr must be Y-M-D");
        }
        StandInServer.send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String dateStr(String query) throws IOException {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("dateStr=")) {
                return URLDecoder.decode(pair.substring(8), "UTF-8");
            }
        }
        return "";
    }
}
