/*
 * Holds one department's drawable resource id and name for the list adapter; the empty constructor
 * and setters let an instance be built first and filled later.
 */
package com.welrobex.gudla.pdfzone;

public class DeptClass {
   int imageid;
   String deptname;

   public DeptClass(){}

   public DeptClass(int imageid, String deptname){
      this.imageid = imageid;
      this.deptname = deptname;
   }

    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }
}
