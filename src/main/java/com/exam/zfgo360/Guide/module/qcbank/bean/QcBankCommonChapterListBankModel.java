/*
 * Pairs a bank id and name with a list of chapter nodes that nest through Children. The bank model
 * is Serializable, and so is its chapter type, so an instance can be written whole with Java
 * serialization. Lists are stored and returned by reference, not copied.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.io.Serializable;
import java.util.List;

public class QcBankCommonChapterListBankModel implements Serializable {
    public int Id;
    public String Name;
    public List<QcBankChapterModel> Chapters;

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

    public List<QcBankChapterModel> getChapters() {
        return Chapters;
    }

    public void setChapters(List<QcBankChapterModel> chapters) {
        Chapters = chapters;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing
     * QcBankCommonChapterListBankModel and must be created through one, e.g. bank.new
     * QcBankChapterModel(); Java serialization of a node also writes that enclosing object. It is
     * a different type from QcBankChapterListModel.QcBankChapterModel despite the shared simple
     * name.
     */
    public class QcBankChapterModel implements Serializable {
        public int Id;
        public int BankId;
        public String Name;
        public int Total;
        public int MyCount;
        public List<QcBankChapterModel> Children;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getBankId() {
            return BankId;
        }

        public void setBankId(int bankId) {
            BankId = bankId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int total) {
            Total = total;
        }

        public int getMyCount() {
            return MyCount;
        }

        public void setMyCount(int myCount) {
            MyCount = myCount;
        }

        public List<QcBankChapterModel> getChildren() {
            return Children;
        }

        public void setChildren(List<QcBankChapterModel> children) {
            Children = children;
        }
    }
}
