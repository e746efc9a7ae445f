/*
 * Plain Serializable holder that pairs a document type with a document id, set through the
 * constructor or the setters. toString prints both values in quotes.
 */
package aero.developer.itravel.foo.objects.booking;

import java.io.Serializable;

/**
 * Description: POJO for docType and docId
 */
public class FOIDInfo implements Serializable {
    private static final long serialVersionUID = 5353566645170587748L;

    private String docType;
    private String docId;

    /**
     * Both values are stored as given, and either may be null.
     */
    public FOIDInfo(String docType, String docId){
        this.docType=docType;
        this.docId=docId;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    @Override
    public String toString() {
        return "FOIDInfo{" +
                "docType='" + docType + '\'' +
                ", docId='" + docId + '\'' +
                '}';
    }
}
