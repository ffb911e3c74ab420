package com.welrobex.gudla.pdfzone;

/**
 * One subject of the catalogue: its semester, department, name and type ("normal" or "pe").
 */
public class SubjectClass {
   String sem;
   String dept;
   String subname;
   String type;

   /**
    * Values are kept as passed, with no check. type is read only through the field.
    */
   public SubjectClass(String sem, String dept, String subname, String type){
      this.sem = sem;
      this.dept = dept;
      this.subname = subname;
      this.type = type;
   }

    public String getSem() {
        return sem;
    }

    public String getDept() {
        return dept;
    }

    public String getSubname() {
        return subname;
    }
}
