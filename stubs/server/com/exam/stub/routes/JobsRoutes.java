package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Tour-guide jobs (JobApiStore): the filter lists, the job list filtered by the query map and
 * paged (each request is said as "jobs.list" = "<count> <query>"), job detail (each view counts),
 * job-name suggestions, recommended jobs, companies with their images and jobs. Seeds:
 * stubs/data/jobs_lists.json, jobs_jobs.json, jobs_companies.json.
 */
public class JobsRoutes implements StubServer.Routes {
    private static final int PAGE_SIZE = 10;
    private final Map<Integer, JsonObject> jobs = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> companies = new LinkedHashMap<>();
    private int listRequests;

    @Override
    public void register(StubServer server) {
        for (JsonElement e : StubServer.seed("jobs_companies").getAsJsonArray()) {
            companies.put(e.getAsJsonObject().get("Id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : StubServer.seed("jobs_jobs").getAsJsonArray()) {
            JsonObject job = e.getAsJsonObject();
            job.addProperty("CompanyName", companies.get(job.get("CompanyId").getAsInt()).get("Name").getAsString());
            jobs.put(job.get("Id").getAsInt(), job);
        }
        JsonObject lists = StubServer.seed("jobs_lists").getAsJsonObject();
        server.route("GET", "AppV2/ZhaoPin/HotCityList", req -> lists.get("HotCityList"));
        server.route("GET", "AppV2/ZhaoPin/GuideCatList", req -> lists.get("GuideCatList"));
        server.route("GET", "AppV2/ZhaoPin/WelfareList", req -> lists.get("WelfareList"));
        server.route("GET", "AppV2/ZhaoPin/SalaryList", req -> lists.get("SalaryList"));
        server.route("GET", "AppV2/ZhaoPin/ExpList", req -> lists.get("ExpList"));
        server.route("GET", "AppV2/ZhaoPin/EduList", req -> lists.get("EduList"));

        server.route("GET", "AppV2/ZhaoPin/GetHomeJobList", req -> {
            synchronized (this) {
                server.say("jobs.list", ++listRequests + " " + new TreeMap<>(req.params));
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject job : jobs.values()) {
                if (matches(job, req)) found.add(job);
            }
            if ("new".equals(req.param("type"))) {
                found.sort(Comparator.comparing((JsonObject j) -> str(j, "UpdateTime")).reversed());
            } else if ("recommend".equals(req.param("type"))) {
                found.sort(Comparator.comparing((JsonObject j) -> j.get("ViewCount").getAsInt()).reversed());
            }
            int from = (Math.max(req.intParam("loadpage", 1), 1) - 1) * PAGE_SIZE;
            return found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size()));
        });
        server.route("GET", "AppV2/ZhaoPin/JobDetail", req -> {
            JsonObject job = jobs.get(req.intParam("id", 0));
            if (job == null) throw new StubServer.Fail("职位不存在");
            synchronized (job) {
                job.addProperty("ViewCount", job.get("ViewCount").getAsInt() + 1);
            }
            return job;
        });
        server.route("GET", "AppV2/ZhaoPin/GetJobNameList", req -> {
            String name = req.param("name", "");
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject job : jobs.values()) {
                if (!name.isEmpty() && str(job, "Name").contains(name)) names.add(str(job, "Name"));
            }
            JsonArray out = new JsonArray();
            for (String n : names) {
                JsonObject o = new JsonObject();
                o.addProperty("Name", n);
                out.add(o);
            }
            return out;
        });
        server.route("GET", "AppV2/ZhaoPin/GetRecommendJobList", req -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject job : jobs.values()) {
                if (job.get("IsHot").getAsBoolean()) hot.add(job);
            }
            return hot;
        });
        server.route("GET", "AppV2/ZhaoPin/CompanyDetail", req -> company(req.intParam("id", 0)));
        server.route("GET", "AppV2/ZhaoPin/CompanyImageList", req -> company(req.intParam("companyId", 0)).get("Images"));
        server.route("GET", "AppV2/ZhaoPin/GetJobByCompanyId", req -> {
            int companyId = company(req.intParam("companyId", 0)).get("Id").getAsInt();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject job : jobs.values()) {
                if (job.get("CompanyId").getAsInt() == companyId) found.add(job);
            }
            return found;
        });
    }

    private JsonObject company(int id) {
        JsonObject company = companies.get(id);
        if (company == null) throw new StubServer.Fail("公司不存在");
        return company;
    }

    /** Every filter the query names and sets ("" means no filter) must hold. */
    private static boolean matches(JsonObject job, StubServer.Req req) {
        String city = req.param("cityName", "").replaceAll("[市区县省]$", "");
        String text = req.param("searchText", "");
        return str(job, "DistrictFullName").contains(city)
                && (str(job, "Name").contains(text) || str(job, "GuideCategory").contains(text) || str(job, "CompanyName").contains(text))
                && same(req.param("guideCat", ""), str(job, "GuideCategory"))
                && same(req.param("salary", ""), str(job, "Salary"))
                && same(req.param("Exp", ""), str(job, "Exp"))
                && same(req.param("Edu", ""), str(job, "Education"))
                && ("".equals(req.param("Welfare", "")) || ("," + str(job, "Welfares") + ",").contains("," + req.param("Welfare") + ","));
    }

    private static boolean same(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
