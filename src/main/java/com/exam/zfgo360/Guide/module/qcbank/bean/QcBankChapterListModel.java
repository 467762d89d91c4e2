/*
 * Holds one course record together with its banks and, inside each bank, a tree of chapters, as
 * plain data with no logic of its own. Data flows from the outer model through Banks to each
 * QcBankModel, then through Chapters to QcBankChapterModel nodes that nest through Children. No
 * constructor is declared, so each level starts with numeric fields at zero, booleans false, and
 * strings and lists null until something assigns them. Nothing in these classes derives one value
 * from another, so the counts, progress values and lists stay consistent only if the code filling
 * them keeps them so.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Each field is public and also has a getter and setter that only read or assign it, so writing
 * the field directly and calling the setter have the same effect; no accessor checks ranges, nulls
 * or duplicates.
 */
public class QcBankChapterListModel {
    public int Id;
    public String CourseName;
    public String CourseAlias;
    public String CoverUrl;
    /**
     * AreaCode is a String here but an int in QcBankModel, so moving a value between them needs
     * explicit conversion such as Integer.parseInt, which throws NumberFormatException on
     * non-numeric text.
     */
    public String AreaCode;
    public String Description;//课程详情
    /**
     * The accessors for IsDeleted and IsCharge are isDeleted/setDeleted and isCharge/setCharge, so
     * tools that find properties by accessor name see them as "deleted" and "charge", not
     * "isDeleted" and "isCharge".
     */
    public boolean IsDeleted;
    public boolean IsCharge;
    /**
     * Price is a binary double, so decimal amounts are not always exact; for example 0.1 + 0.2
     * evaluates to 0.30000000000000004, whereas QcBankExamListItemModel holds its price as
     * BigDecimal.
     */
    public double Price;
    public int PosterId;
    public String Teachers;
    public int BrokerageRate;
    public int ChapterCount;
    public int QuesCount;
    public int PaperCount;
    public int ContentFlags;
    public int Status;
    public int MemberCount;
    public int FakeMember;
    public int Rcmd;
    /**
     * Progress is an int here, while the nested bank and chapter progress fields are doubles;
     * storing one of those here needs a cast that truncates, so 66.7 becomes 66.
     */
    public int Progress;

    /**
     * Banks is null until assigned, so code that iterates it has to handle null as well as an
     * empty list.
     */
    public List<QcBankModel> Banks;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseAlias() {
        return CourseAlias;
    }

    public void setCourseAlias(String courseAlias) {
        CourseAlias = courseAlias;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        CoverUrl = coverUrl;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public boolean isCharge() {
        return IsCharge;
    }

    public void setCharge(boolean charge) {
        IsCharge = charge;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getPosterId() {
        return PosterId;
    }

    public void setPosterId(int posterId) {
        PosterId = posterId;
    }

    public String getTeachers() {
        return Teachers;
    }

    public void setTeachers(String teachers) {
        Teachers = teachers;
    }

    public int getBrokerageRate() {
        return BrokerageRate;
    }

    public void setBrokerageRate(int brokerageRate) {
        BrokerageRate = brokerageRate;
    }

    public int getChapterCount() {
        return ChapterCount;
    }

    public void setChapterCount(int chapterCount) {
        ChapterCount = chapterCount;
    }

    public int getQuesCount() {
        return QuesCount;
    }

    public void setQuesCount(int quesCount) {
        QuesCount = quesCount;
    }

    public int getPaperCount() {
        return PaperCount;
    }

    public void setPaperCount(int paperCount) {
        PaperCount = paperCount;
    }

    public int getContentFlags() {
        return ContentFlags;
    }

    public void setContentFlags(int contentFlags) {
        ContentFlags = contentFlags;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getMemberCount() {
        return MemberCount;
    }

    public void setMemberCount(int memberCount) {
        MemberCount = memberCount;
    }

    public int getFakeMember() {
        return FakeMember;
    }

    public void setFakeMember(int fakeMember) {
        FakeMember = fakeMember;
    }

    public int getRcmd() {
        return Rcmd;
    }

    public void setRcmd(int rcmd) {
        Rcmd = rcmd;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public List<QcBankModel> getBanks() {
        // Returns the stored list itself rather than a copy, so adding or removing items through
        // the result changes this model.
        return Banks;
    }

    public void setBanks(List<QcBankModel> banks) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here.
        Banks = banks;
    }

    /**
     * A static nested type, so it can be created without an enclosing QcBankChapterListModel;
     * unlike QcBankChapterModel it does not implement Serializable.
     */
    public  static class QcBankModel {
        public int Id;
        public String Name;
        public int AreaCode;
        public String Description;
        public int Sort;
        /**
         * Count and the per-type counts (single, multi, true/false, uncertain, fill-in, essay,
         * comprehensive) are stored separately; setting SingleChoiceCount to 5 leaves Count and
         * the others untouched, and nothing checks that they add up.
         */
        public int Count;
        public int CorrectCount;
        public int WrongCount;
        public int SingleChoiceCount;
        public int MultiChoiceCount;
        public int TrueOrFalseCount;
        public int UnCertainChoiceCount;
        public int FillInBlankCount;
        public int EssayCount;
        public int ComprehensiveCount;
        public List<QcBankChapterModel> Chapters;
        /**
         * The three progress values are stored exactly as given, with no range or scale enforced,
         * so whether 0.5 or 50 stands for half is decided by whoever fills them.
         */
        public double CorrectProgress;
        public double FinishProgress;
        public double AnswerProgress;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(int areaCode) {
            AreaCode = areaCode;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public int getCorrectCount() {
            return CorrectCount;
        }

        public void setCorrectCount(int correctCount) {
            CorrectCount = correctCount;
        }

        public int getWrongCount() {
            return WrongCount;
        }

        public void setWrongCount(int wrongCount) {
            WrongCount = wrongCount;
        }

        public int getSingleChoiceCount() {
            return SingleChoiceCount;
        }

        public void setSingleChoiceCount(int singleChoiceCount) {
            SingleChoiceCount = singleChoiceCount;
        }

        public int getMultiChoiceCount() {
            return MultiChoiceCount;
        }

        public void setMultiChoiceCount(int multiChoiceCount) {
            MultiChoiceCount = multiChoiceCount;
        }

        public int getTrueOrFalseCount() {
            return TrueOrFalseCount;
        }

        public void setTrueOrFalseCount(int trueOrFalseCount) {
            TrueOrFalseCount = trueOrFalseCount;
        }

        public int getUnCertainChoiceCount() {
            return UnCertainChoiceCount;
        }

        public void setUnCertainChoiceCount(int unCertainChoiceCount) {
            UnCertainChoiceCount = unCertainChoiceCount;
        }

        public int getFillInBlankCount() {
            return FillInBlankCount;
        }

        public void setFillInBlankCount(int fillInBlankCount) {
            FillInBlankCount = fillInBlankCount;
        }

        public int getEssayCount() {
            return EssayCount;
        }

        public void setEssayCount(int essayCount) {
            EssayCount = essayCount;
        }

        public int getComprehensiveCount() {
            return ComprehensiveCount;
        }

        public void setComprehensiveCount(int comprehensiveCount) {
            ComprehensiveCount = comprehensiveCount;
        }

        public List<QcBankChapterModel> getChapters() {
            return Chapters;
        }

        public void setChapters(List<QcBankChapterModel> chapters) {
            Chapters = chapters;
        }

        public double getCorrectProgress() {
            return CorrectProgress;
        }

        public void setCorrectProgress(double correctProgress) {
            CorrectProgress = correctProgress;
        }

        public double getFinishProgress() {
            return FinishProgress;
        }

        public void setFinishProgress(double finishProgress) {
            FinishProgress = finishProgress;
        }

        public double getAnswerProgress() {
            return AnswerProgress;
        }

        public void setAnswerProgress(double answerProgress) {
            AnswerProgress = answerProgress;
        }
    }

    /**
     * Forms a tree in which Children holds nodes of the same type with no depth limit; because it
     * is Serializable, Java serialization walks the whole Children tree, and each List placed
     * there must itself be serializable or writing fails with NotSerializableException.
     */
    public static class QcBankChapterModel implements Serializable {
        public int Id;
        public String Name;
        /**
         * ParentId is a String while Id is an int, so linking a child to its parent needs a
         * conversion, for example String.valueOf(parent.Id).equals(child.ParentId).
         */
        public String ParentId;
        /**
         * BankId relates to a QcBankModel only by matching value; nothing here checks that such a
         * bank exists.
         */
        public int BankId;
        public int Sort;
        public int Count;
        /**
         * Count and Total are independent fields; neither is computed from the other or from the
         * Children nodes.
         */
        public int Total;
        public int CorrectCount;
        public int WrongCount;
        /**
         * The numbered correct and wrong counts are ten separate slots beside CorrectCount and
         * WrongCount, and the class neither sums them nor relates them to the totals.
         */
        public int CorrectCount1;
        public int CorrectCount2;
        public int CorrectCount3;
        public int CorrectCount4;
        public int CorrectCount5;
        public int WrongCount1;
        public int WrongCount2;
        public int WrongCount3;
        public int WrongCount4;
        public int WrongCount5;
        public double Progress;//进度

        /**
         * Null until set, so recursive walks have to treat a null Children as a leaf as well as an
         * empty one.
         */
        public List<QcBankChapterModel> Children;//下级章节

        public double AnswerProgress;//当前章节进度

        public double CorrectProgress;//当前章节正确率

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        public int getBankId() {
            return BankId;
        }

        public void setBankId(int bankId) {
            BankId = bankId;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int total) {
            Total = total;
        }

        public int getCorrectCount() {
            return CorrectCount;
        }

        public void setCorrectCount(int correctCount) {
            CorrectCount = correctCount;
        }

        public int getWrongCount() {
            return WrongCount;
        }

        public void setWrongCount(int wrongCount) {
            WrongCount = wrongCount;
        }

        public int getCorrectCount1() {
            return CorrectCount1;
        }

        public void setCorrectCount1(int correctCount1) {
            CorrectCount1 = correctCount1;
        }

        public int getCorrectCount2() {
            return CorrectCount2;
        }

        public void setCorrectCount2(int correctCount2) {
            CorrectCount2 = correctCount2;
        }

        public int getCorrectCount3() {
            return CorrectCount3;
        }

        public void setCorrectCount3(int correctCount3) {
            CorrectCount3 = correctCount3;
        }

        public int getCorrectCount4() {
            return CorrectCount4;
        }

        public void setCorrectCount4(int correctCount4) {
            CorrectCount4 = correctCount4;
        }

        public int getCorrectCount5() {
            return CorrectCount5;
        }

        public void setCorrectCount5(int correctCount5) {
            CorrectCount5 = correctCount5;
        }

        public int getWrongCount1() {
            return WrongCount1;
        }

        public void setWrongCount1(int wrongCount1) {
            WrongCount1 = wrongCount1;
        }

        public int getWrongCount2() {
            return WrongCount2;
        }

        public void setWrongCount2(int wrongCount2) {
            WrongCount2 = wrongCount2;
        }

        public int getWrongCount3() {
            return WrongCount3;
        }

        public void setWrongCount3(int wrongCount3) {
            WrongCount3 = wrongCount3;
        }

        public int getWrongCount4() {
            return WrongCount4;
        }

        public void setWrongCount4(int wrongCount4) {
            WrongCount4 = wrongCount4;
        }

        public int getWrongCount5() {
            return WrongCount5;
        }

        public void setWrongCount5(int wrongCount5) {
            WrongCount5 = wrongCount5;
        }

        public double getProgress() {
            return Progress;
        }

        public void setProgress(double progress) {
            Progress = progress;
        }

        public List<QcBankChapterModel> getChildren() {
            // Returns the live child list, so edits through it reshape this node's subtree.
            return Children;
        }

        public void setChildren(List<QcBankChapterModel> children) {
            Children = children;
        }

        public double getAnswerProgress() {
            return AnswerProgress;
        }

        public void setAnswerProgress(double answerProgress) {
            AnswerProgress = answerProgress;
        }

        public double getCorrectProgress() {
            return CorrectProgress;
        }

        public void setCorrectProgress(double correctProgress) {
            CorrectProgress = correctProgress;
        }
    }
}
