/*
 * Loads the seeded courses, questions and papers at registration, indexing each chapter to its
 * course and to the ids of itself and every nested sub-chapter, then binds the routes. All
 * per-user state lives in this instance's maps, and ids for orders, notes, tasks and exams come
 * from one shared counter. Practice keeps only each question's latest answer, which drives the
 * chapter counts and wrong-question filters. Exams start an answer paper under a new exam id,
 * collect answers per question and give a score only after the paper is submitted. Only free
 * courses can be joined here, since paid ones are rejected.
 */
package com.exam.stub.routes;

import com.exam.stub.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Question banks (QcBankService): banks, chapters and questions from stubs/data/qcbank_*.json; per
 * user the joined banks, the last practice answer of each question, favourites, notes, exam answer
 * papers and orders, so counts, rings, wrong-question/note/favourite lists and exam scores follow
 * what the user did. Orders are created unpaid and nothing here marks them paid.
 */
public class QcbankRoutes implements StubServer.Routes {
    private static final long ORDER_TTL_SECONDS = 30 * 60;

    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> papers = new LinkedHashMap<>();
    /** chapter id -> its course id, and chapter id -> its own and all sub-chapter ids. */
    private final Map<Integer, Integer> chapterCourse = new ConcurrentHashMap<>();
    private final Map<Integer, List<Integer>> chapterTree = new ConcurrentHashMap<>();

    private final Map<Integer, Set<Integer>> joined = new ConcurrentHashMap<>();
    /** user -> question id -> last practice answer. */
    private final Map<Integer, Map<Integer, List<Integer>>> answers = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> favourites = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> notes = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, AnswerPaper> answerPapers = new ConcurrentHashMap<>();
    private final List<Order> orders = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger ids = new AtomicInteger(1000);

    private static class AnswerPaper {
        int user, paperId;
        long start, end;
        final Map<Integer, List<Integer>> answers = new ConcurrentHashMap<>();
    }

    private static class Order {
        int id, user, courseId;
        String no;
        long created;
    }

    @Override
    public void register(StubServer server) {
        for (JsonElement e : StubServer.seed("qcbank_courses").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            courses.put(c.get("Id").getAsInt(), c);
            for (JsonElement b : c.getAsJsonArray("Banks")) {
                for (JsonElement ch : b.getAsJsonObject().getAsJsonArray("Chapters")) {
                    indexChapter(ch.getAsJsonObject(), c.get("Id").getAsInt());
                }
            }
        }
        for (JsonElement e : StubServer.seed("qcbank_questions").getAsJsonArray()) {
            questions.put(e.getAsJsonObject().get("QuestionId").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : StubServer.seed("qcbank_papers").getAsJsonArray()) {
            papers.put(e.getAsJsonObject().get("Id").getAsInt(), e.getAsJsonObject());
        }

        server.route("GET", "app/v2/qc/course/qclist", req -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject c : courses.values()) all.add(bankCard(c));
            return page(all, req.intParam("page", 1), req.intParam("pageSize", 8));
        });
        server.route("GET", "app/v2/qc/course/mycourselist", req -> {
            List<Object> mine = new ArrayList<>();
            for (int id : joinedOf(req.userId())) mine.add(bankCard(course(id)));
            return mine;
        });
        server.route("GET", "app/v2/qc/course/qcinfo", req -> {
            JsonObject c = course(req.intParam("courseId", 0));
            Integer user = req.userIdOrNull();
            int id = c.get("Id").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CourseId", id);
            m.put("CourseName", c.get("CourseName").getAsString());
            m.put("CourseCover", c.get("LogoUrl").getAsString());
            m.put("CourseSummary", c.get("Summary").getAsString());
            List<String> chapterNames = new ArrayList<>();
            for (JsonElement b : c.getAsJsonArray("Banks")) {
                for (JsonElement ch : b.getAsJsonObject().getAsJsonArray("Chapters")) {
                    chapterNames.add(ch.getAsJsonObject().get("Name").getAsString());
                }
            }
            List<String> paperNames = new ArrayList<>();
            for (JsonObject p : papersOf(id)) paperNames.add(p.get("PaperName").getAsString());
            m.put("TestPaperCount", paperNames.size());
            m.put("PayCount", memberCount(c));
            m.put("Price", c.get("Price").getAsDouble());
            m.put("PayStatus", user != null && joinedOf(user).contains(id) ? 1 : 0);
            m.put("Available", c.get("Available").getAsInt());
            m.put("TestPaperList", paperNames);
            m.put("ChapterList", chapterNames);
            return m;
        });
        server.route("POST", "app/v2/qc/course/joincourse", req -> {
            int user = req.userId();
            JsonObject c = course(req.intParam("courseId", 0));
            if (c.get("Price").getAsDouble() > 0) throw new StubServer.Fail("该题库需要购买");
            joinedOf(user).add(c.get("Id").getAsInt());
            return "ok";
        });
        server.route("POST", "app/v2/qc/course/courseorder", req -> {
            int user = req.userId();
            JsonObject c = course(req.intParam("courseId", 0));
            if (c.get("Price").getAsDouble() <= 0) throw new StubServer.Fail("免费题库无需购买");
            Order o = new Order();
            o.id = ids.incrementAndGet();
            o.user = user;
            o.courseId = c.get("Id").getAsInt();
            o.created = System.currentTimeMillis();
            o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.created)) + o.id;
            orders.add(o);
            return orderModel(o);
        });
        server.route("GET", "app/v2/qc/orderList", req -> {
            int user = req.userId();
            int status = req.intParam("Status", -1);
            List<Object> mine = new ArrayList<>();
            synchronized (orders) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    // Every order here is unpaid (status 0): no payment reaches this stand-in.
                    if (o.user == user && (status == -1 || status == 0)) mine.add(orderModel(o));
                }
            }
            return page(mine, req.intParam("page", 1), req.intParam("pageSize", 10));
        });
        server.route("GET", "app/v2/qc/course/detail", req -> {
            int user = req.userId();
            JsonObject c = course(req.intParam("courseId", 0));
            int id = c.get("Id").getAsInt();
            if (!joinedOf(user).contains(id)) throw new StubServer.Fail("请先加入该题库");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", id);
            m.put("CourseName", c.get("CourseName").getAsString());
            m.put("CourseAlias", c.get("CourseAlias").getAsString());
            m.put("CoverUrl", c.get("LogoUrl").getAsString());
            m.put("Price", c.get("Price").getAsDouble());
            m.put("PaperCount", papersOf(id).size());
            m.put("MemberCount", memberCount(c));
            List<Object> banks = new ArrayList<>();
            for (JsonElement be : c.getAsJsonArray("Banks")) {
                JsonObject b = be.getAsJsonObject();
                Map<String, Object> bank = new LinkedHashMap<>();
                List<Object> chapters = new ArrayList<>();
                int[] sum = new int[3];
                for (JsonElement ch : b.getAsJsonArray("Chapters")) {
                    Map<String, Object> chapter = chapterStats(ch.getAsJsonObject(), b.get("Id").getAsInt(), user, "0");
                    sum[0] += (int) chapter.get("Total");
                    sum[1] += (int) chapter.get("CorrectCount");
                    sum[2] += (int) chapter.get("WrongCount");
                    chapters.add(chapter);
                }
                bank.put("Id", b.get("Id").getAsInt());
                bank.put("Name", b.get("Name").getAsString());
                bank.put("Count", sum[0]);
                bank.put("CorrectCount", sum[1]);
                bank.put("WrongCount", sum[2]);
                bank.put("Chapters", chapters);
                banks.add(bank);
            }
            m.put("Banks", banks);
            return m;
        });
        server.route("GET", "app/v2/qc/course/questions", req -> {
            int user = req.userId();
            int type = req.intParam("type", 2);
            Map<Integer, List<Integer>> mine = answersOf(user);
            List<Object> list = new ArrayList<>();
            for (JsonObject q : questionsIn(req.intParam("chapterId", 0))) {
                boolean answered = mine.containsKey(q.get("QuestionId").getAsInt());
                // type 1: the questions already answered; 2: those not answered yet, in order
                if (answered == (type == 1) && list.size() < req.intParam("count", 30)) list.add(questionItem(q, user));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TaskId", ids.incrementAndGet());
            m.put("QuestionList", list);
            return m;
        });
        server.route("POST", "app/v2/qc/course/save", req -> {
            JsonObject body = req.json().getAsJsonObject();
            saveAnswer(req.userId(), body.get("QuesId").getAsInt(), ints(body.getAsJsonArray("Result")));
            return true;
        });
        server.route("POST", "app/v2/qc/course/commonsaveanswer", req -> {
            List<Integer> result = new ArrayList<>();
            String r = req.param("Result");
            if (r != null && !r.isEmpty()) for (String one : r.split(",")) result.add(Integer.parseInt(one.trim()));
            saveAnswer(req.userId(), req.intParam("QuesId", 0), result);
            return true;
        });
        server.route("POST", "app/v2/qc/course/favorite", req -> toggleFavourite(req.userId(), req.intParam("questionId", 0)));
        server.route("GET", "app/v2/testpaper/changemarkstatus", req -> toggleFavourite(req.userId(), req.intParam("questionId", 0)));
        server.route("GET", "app/v2/qc/course/moreNote", req -> {
            question(req.intParam("questionId", 0));
            return page(notesOf(req.intParam("questionId", 0)), req.intParam("page", 1), req.intParam("pageSize", 8));
        });
        server.route("POST", "app/v2/qc/course/editnote", req -> {
            int user = req.userId();
            int qid = question(req.intParam("questionId", 0)).get("QuestionId").getAsInt();
            String content = req.param("content", "");
            if (content.trim().isEmpty()) throw new StubServer.Fail("笔记不能为空");
            Map<String, Object> note = myNote(user, qid);
            if (note == null) {
                note = new LinkedHashMap<>();
                note.put("NoteId", ids.incrementAndGet());
                note.put("QuestionId", qid);
                note.put("UserId", user);
                note.put("UserAvatar", "");
                note.put("UserName", "用户" + user);
                note.put("PraiseCount", 0);
                note.put("IsPraise", false);
                notes.add(note);
            }
            note.put("Content", content);
            note.put("UpdateTime", now());
            return notesOf(qid);
        });
        server.route("GET", "app/v2/qc/course/commonmychapter", req -> {
            int user = req.userId();
            JsonObject c = course(req.intParam("courseId", 0));
            String type = String.valueOf(req.intParam("typeId", 1));
            List<Object> banks = new ArrayList<>();
            for (JsonElement be : c.getAsJsonArray("Banks")) {
                JsonObject b = be.getAsJsonObject();
                List<Object> chapters = new ArrayList<>();
                for (JsonElement ch : b.getAsJsonArray("Chapters")) {
                    chapters.add(chapterStats(ch.getAsJsonObject(), b.get("Id").getAsInt(), user, type));
                }
                Map<String, Object> bank = new LinkedHashMap<>();
                bank.put("Id", b.get("Id").getAsInt());
                bank.put("Name", b.get("Name").getAsString());
                bank.put("Chapters", chapters);
                banks.add(bank);
            }
            return banks;
        });
        server.route("GET", "app/v2/qc/course/commonmyquestion", req -> {
            int user = req.userId();
            String type = String.valueOf(req.intParam("typeId", 1));
            List<Object> list = new ArrayList<>();
            for (JsonObject q : questionsIn(req.intParam("chapterId", 0))) {
                if (ofType(user, q.get("QuestionId").getAsInt(), type)) list.add(questionItem(q, user));
            }
            return page(list, req.intParam("page", 1), req.intParam("pageSize", 8));
        });
        server.route("GET", "app/v2/qc/course/commonmycourselist", req -> {
            int user = req.userId();
            String type = String.valueOf(req.intParam("type", 1));
            List<Object> list = new ArrayList<>();
            for (int id : joinedOf(user)) {
                JsonObject c = course(id);
                int total = 0;
                for (JsonObject q : questions.values()) {
                    Integer cid = chapterCourse.get(q.get("ChapterId").getAsInt());
                    if (cid != null && cid == id && ofType(user, q.get("QuestionId").getAsInt(), type)) total++;
                }
                if (total == 0) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("CourseId", id);
                m.put("CourseCover", c.get("LogoUrl").getAsString());
                m.put("CourseName", c.get("CourseName").getAsString());
                m.put("CourseAlias", c.get("CourseAlias").getAsString());
                m.put("Total", total);
                list.add(m);
            }
            return page(list, req.intParam("page", 1), req.intParam("pageSize", 8));
        });
        server.route("GET", "app/v2/testpaper/testpaperlist", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject p : papersOf(req.intParam("courseId", 0))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", p.get("Id").getAsInt());
                m.put("CourseId", p.get("CourseId").getAsInt());
                m.put("PaperName", p.get("PaperName").getAsString());
                m.put("Notice", p.get("Notice").getAsString());
                m.put("TotalScore", totalScore(p));
                m.put("PassScore", p.get("PassScore").getAsInt());
                m.put("TestTime", p.get("TestTime").getAsInt());
                m.put("QuesCount", p.getAsJsonArray("Questions").size());
                m.put("Status", 1);
                list.add(m);
            }
            return page(list, req.intParam("page", 1), req.intParam("pageSize", 8));
        });
        server.route("GET", "app/v2/testpaper/answerpaperstart", req -> {
            int user = req.userId();
            JsonObject p = paper(req.intParam("paperId", 0));
            if (!joinedOf(user).contains(p.get("CourseId").getAsInt())) throw new StubServer.Fail("请先加入该题库");
            AnswerPaper ap = new AnswerPaper();
            ap.user = user;
            ap.paperId = p.get("Id").getAsInt();
            ap.start = System.currentTimeMillis();
            int examId = ids.incrementAndGet();
            answerPapers.put(examId, ap);
            List<Object> list = new ArrayList<>();
            for (JsonElement q : p.getAsJsonArray("Questions")) {
                Map<String, Object> item = questionItem(question(q.getAsInt()), user);
                item.put("NoteList", new ArrayList<>());
                list.add(item);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ExamId", examId);
            m.put("QuestionList", list);
            return m;
        });
        server.route("POST", "app/v2/testpaper/savequestionanswer", req -> {
            JsonObject body = req.json().getAsJsonObject();
            AnswerPaper ap = answerPaper(req.userId(), body.get("AnswerPaperId").getAsInt());
            ap.answers.put(body.get("QuestionId").getAsInt(), ints(body.getAsJsonArray("Ans")));
            return body.get("AnswerPaperId").getAsInt();
        });
        server.route("POST", "app/v2/testpaper/saveanswerpaper", req -> {
            JsonObject body = req.json().getAsJsonObject();
            int examId = body.get("AnswerPaperId").getAsInt();
            AnswerPaper ap = answerPaper(req.userId(), examId);
            for (JsonElement a : body.getAsJsonArray("AnswerList")) {
                JsonObject o = a.getAsJsonObject();
                String ans = o.has("Answer") && !o.get("Answer").isJsonNull() ? o.get("Answer").getAsString() : "[]";
                ap.answers.put(o.get("QuestionId").getAsInt(), ints(StubServer.GSON.fromJson(ans, JsonArray.class)));
            }
            ap.end = System.currentTimeMillis();
            server.say("qcbank exam " + examId, "submitted");
            return examId;
        });
        server.route("POST", "app/v2/testpaper/testpaperresult", req -> {
            int examId = req.intParam("answerPaperId", 0);
            AnswerPaper ap = answerPaper(req.userId(), examId);
            if (ap.end == 0) throw new StubServer.Fail("试卷尚未提交");
            return result(examId, ap);
        });
    }

    /** Scores an answer paper against the stored answers: a question scores when its answer equals the key. */
    private Map<String, Object> result(int examId, AnswerPaper ap) {
        JsonObject p = paper(ap.paperId);
        int correct = 0, wrong = 0, notDone = 0, got = 0;
        int[] score = new int[4], count = new int[4], right = new int[4];
        for (JsonElement qe : p.getAsJsonArray("Questions")) {
            JsonObject q = question(qe.getAsInt());
            int type = q.get("TypeId").getAsInt();
            List<Integer> a = ap.answers.get(q.get("QuestionId").getAsInt());
            count[type]++;
            if (a == null || a.isEmpty()) {
                notDone++;
            } else if (isRight(q, a)) {
                correct++;
                right[type]++;
                int s = p.getAsJsonObject("Scores").get(String.valueOf(type)).getAsInt();
                score[type] += s;
                got += s;
            } else {
                wrong++;
            }
        }
        long secs = (ap.end - ap.start) / 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ExaminationId", examId);
        m.put("CourseId", p.get("CourseId").getAsInt());
        m.put("ExaminationTitle", p.get("PaperName").getAsString());
        m.put("ExaminationTotalScore", totalScore(p));
        m.put("UsedTime", String.format("%02d分%02d秒", secs / 60, secs % 60));
        m.put("ResultMessage", got >= p.get("PassScore").getAsInt() ? "恭喜您，考试通过！" : "很遗憾，考试未通过！");
        m.put("CorrectNumber", correct);
        m.put("ErrorNumber", wrong);
        m.put("NotDoneNumber", notDone);
        m.put("ChoiceScore", score[1]);
        m.put("MultiScore", score[2]);
        m.put("TofScore", score[3]);
        m.put("ChoiceNumberInfo", "共" + count[1] + "题，答对" + right[1] + "题");
        m.put("MultiNumberInfo", "共" + count[2] + "题，答对" + right[2] + "题");
        m.put("TofNumberInfo", "共" + count[3] + "题，答对" + right[3] + "题");
        m.put("ExaminationGetScore", got);
        return m;
    }

    private void indexChapter(JsonObject ch, int courseId) {
        int id = ch.get("Id").getAsInt();
        chapterCourse.put(id, courseId);
        List<Integer> tree = new ArrayList<>();
        tree.add(id);
        if (ch.has("Children")) {
            for (JsonElement sub : ch.getAsJsonArray("Children")) {
                indexChapter(sub.getAsJsonObject(), courseId);
                tree.addAll(chapterTree.get(sub.getAsJsonObject().get("Id").getAsInt()));
            }
        }
        chapterTree.put(id, tree);
    }

    /**
     * A chapter with its counts for the user. type "0" gives the practice counts (Total, Count,
     * CorrectCount, WrongCount); "1"/"2"/"3" give Total = the favourites/notes/wrong questions in it.
     */
    private Map<String, Object> chapterStats(JsonObject ch, int bankId, int user, String type) {
        int id = ch.get("Id").getAsInt();
        int total = 0, right = 0, wrongs = 0, kind = 0;
        for (JsonObject q : questionsIn(id)) {
            int qid = q.get("QuestionId").getAsInt();
            total++;
            List<Integer> a = answersOf(user).get(qid);
            if (a != null) {
                if (isRight(q, a)) right++;
                else wrongs++;
            }
            if (!"0".equals(type) && ofType(user, qid, type)) kind++;
        }
        List<Object> children = new ArrayList<>();
        if (ch.has("Children")) {
            for (JsonElement sub : ch.getAsJsonArray("Children")) {
                children.add(chapterStats(sub.getAsJsonObject(), bankId, user, type));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", id);
        m.put("Name", ch.get("Name").getAsString());
        m.put("BankId", bankId);
        if ("0".equals(type)) {
            m.put("Count", total);
            m.put("Total", total);
            m.put("CorrectCount", right);
            m.put("WrongCount", wrongs);
        } else {
            m.put("Total", kind);
            m.put("MyCount", kind);
        }
        m.put("Children", children);
        return m;
    }

    /** The question as the app shows it, with the user's favourite and note, and no answer given yet. */
    private Map<String, Object> questionItem(JsonObject q, int user) {
        int qid = q.get("QuestionId").getAsInt();
        Map<String, Object> note = myNote(user, qid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("QuestionId", qid);
        m.put("TypeId", q.get("TypeId").getAsInt());
        m.put("QuestionName", q.get("QuestionName").getAsString());
        m.put("OptionList", StubServer.GSON.fromJson(q.get("OptionList"), List.class));
        m.put("AnswerList", ints(q.getAsJsonArray("AnswerList")));
        m.put("AnswerStr", q.get("AnswerStr").getAsString());
        m.put("Analysis", q.get("Analysis").getAsString());
        m.put("Result", new ArrayList<>());
        m.put("AnswerStatus", 0);
        m.put("CollectStatus", favouritesOf(user).contains(qid) ? 1 : 0);
        m.put("MyNoteContent", note == null ? "" : note.get("Content"));
        m.put("NoteCreateTime", note == null ? "" : note.get("UpdateTime"));
        m.put("NoteList", notesOf(qid));
        return m;
    }

    private Map<String, Object> bankCard(JsonObject c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", c.get("Id").getAsInt());
        m.put("CourseName", c.get("CourseName").getAsString());
        m.put("LogoUrl", c.get("LogoUrl").getAsString());
        m.put("IsCharged", c.get("Price").getAsDouble() > 0);
        m.put("MemberCount", memberCount(c));
        m.put("Price", c.get("Price").getAsDouble());
        return m;
    }

    private Map<String, Object> orderModel(Order o) {
        JsonObject c = course(o.courseId);
        long left = ORDER_TTL_SECONDS - (System.currentTimeMillis() - o.created) / 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderId", o.id);
        m.put("CourseId", o.courseId);
        m.put("CourseCover", c.get("LogoUrl").getAsString());
        m.put("CourseName", c.get("CourseName").getAsString());
        m.put("CoursePrice", c.get("Price").getAsDouble());
        m.put("OrderNo", o.no);
        m.put("OrderTotalPrice", c.get("Price").getAsDouble());
        m.put("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.created)));
        m.put("PayTime", "");
        m.put("SurplusTime", (int) Math.max(0, left));
        m.put("OrderStatus", 0);
        m.put("IsCharge", true);
        m.put("ValidTime", "有效期365天");
        return m;
    }

    private void saveAnswer(int user, int qid, List<Integer> result) {
        question(qid);
        answersOf(user).put(qid, result);
    }

    private int toggleFavourite(int user, int qid) {
        question(qid);
        Set<Integer> fav = favouritesOf(user);
        if (fav.remove(qid)) return 0;
        fav.add(qid);
        return 1;
    }

    /** type 1: favourite; 2: has the user's note; 3: last answer wrong. */
    private boolean ofType(int user, int qid, String type) {
        switch (type) {
            case "1":
                return favouritesOf(user).contains(qid);
            case "2":
                return myNote(user, qid) != null;
            case "3":
                List<Integer> a = answersOf(user).get(qid);
                return a != null && !isRight(questions.get(qid), a);
            default:
                return false;
        }
    }

    /** Right when the answer holds exactly the key's options, in any order. */
    private static boolean isRight(JsonObject q, List<Integer> a) {
        List<Integer> key = ints(q.getAsJsonArray("AnswerList"));
        return new HashSet<>(a).equals(new HashSet<>(key)) && a.size() == key.size();
    }

    private List<JsonObject> questionsIn(int chapterId) {
        List<Integer> tree = chapterTree.get(chapterId);
        if (tree == null) throw new StubServer.Fail("章节不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            if (tree.contains(q.get("ChapterId").getAsInt())) list.add(q);
        }
        return list;
    }

    private List<Object> notesOf(int qid) {
        List<Object> list = new ArrayList<>();
        synchronized (notes) {
            for (int i = notes.size() - 1; i >= 0; i--) {
                if ((int) notes.get(i).get("QuestionId") == qid) list.add(notes.get(i));
            }
        }
        return list;
    }

    private Map<String, Object> myNote(int user, int qid) {
        synchronized (notes) {
            for (Map<String, Object> n : notes) {
                if ((int) n.get("QuestionId") == qid && (int) n.get("UserId") == user) return n;
            }
        }
        return null;
    }

    private List<JsonObject> papersOf(int courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : papers.values()) {
            if (p.get("CourseId").getAsInt() == courseId) list.add(p);
        }
        return list;
    }

    private int totalScore(JsonObject p) {
        int total = 0;
        for (JsonElement q : p.getAsJsonArray("Questions")) {
            total += p.getAsJsonObject("Scores").get(question(q.getAsInt()).get("TypeId").getAsString()).getAsInt();
        }
        return total;
    }

    private int memberCount(JsonObject c) {
        int n = c.get("MemberCount").getAsInt();
        for (Set<Integer> s : joined.values()) {
            if (s.contains(c.get("Id").getAsInt())) n++;
        }
        return n;
    }

    private AnswerPaper answerPaper(int user, int examId) {
        AnswerPaper ap = answerPapers.get(examId);
        if (ap == null || ap.user != user) throw new StubServer.Fail("答卷不存在");
        return ap;
    }

    private JsonObject course(int id) {
        JsonObject c = courses.get(id);
        if (c == null) throw new StubServer.Fail("题库不存在");
        return c;
    }

    private JsonObject question(int id) {
        JsonObject q = questions.get(id);
        if (q == null) throw new StubServer.Fail("题目不存在");
        return q;
    }

    private JsonObject paper(int id) {
        JsonObject p = papers.get(id);
        if (p == null) throw new StubServer.Fail("试卷不存在");
        return p;
    }

    private Set<Integer> joinedOf(int user) {
        return joined.computeIfAbsent(user, k -> Collections.synchronizedSet(new java.util.TreeSet<>()));
    }

    private Map<Integer, List<Integer>> answersOf(int user) {
        return answers.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
    }

    private Set<Integer> favouritesOf(int user) {
        return favourites.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet());
    }

    private static List<Integer> ints(JsonArray a) {
        List<Integer> list = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) list.add(e.getAsInt());
        }
        return list;
    }

    private static List<Object> page(List<Object> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
