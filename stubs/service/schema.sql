-- Schema of the stand-in mobile web service database (H2, one clinic per database).
-- Company: the clinics offered at login (GetCompanyList).
-- Department: clinic departments (personnel and hospitalization rooms belong to one).
-- Personnel: staff and app users (login name/password, active flag).
-- Role: permission codes a user may hold.
-- PersonnelRole: which roles each user has, and whether granted.
-- Account: customers (AccountType 1) and vendors (AccountType 2) with contact data.
-- AnimalType: species (Kedi, Köpek, ...).
-- Breed: breeds per species.
-- Animal: patients, each owned by a customer account (Status 1 active, 2 passive, 3 dead).
-- TaskType: kinds of task/appointment (Aşı, Kontrol, ...).
-- VaccinePack: vaccine packs a task may plan.
-- Task: appointments and reminders for an account/animal on a date (Status 1 pending, 2 done, 3 cancelled).
-- Unit: units of measure.
-- ProductType: product categories (StockTracked false for services).
-- Product: products and services with codes, barcodes, prices, tax rates and minimum stock.
-- Warehouse: stock locations.
-- StockMovement: stock entries not made by documents (opening stock, counts, waste), signed, per lot expiry.
-- ActionType: document kinds, keyed by ActionNr as the client uses it (1 visit, 2 purchase, 3 direct sale, 4 hospitalization, 5 voucher, 6 receipt).
-- Examination: patient visits (ActionNr 1) with document number.
-- ExaminationDetail: the clinical exam record of a visit.
-- DirectSale: counter sales to an account (ActionNr 3).
-- Purchase: purchase invoices from vendors (ActionNr 2).
-- Room: hospitalization rooms per department.
-- Hospitalization: patient stays (ActionNr 4), ExitDate NULL while the animal is still in.
-- SaleItem: document lines (ActionNr, IDKey) of visits, purchases, direct sales and stays: product, unit, lot, quantity, tax-included unit price, discount and the line total they give.
-- AccountVoucher: opening balances and manual debit/credit notes of an account (ActionNr 5).
-- PayType: payment types and the CashDaily field each one fills.
-- Cash: cash boxes.
-- BankAccount: bank accounts.
-- Receipt: money collected from (IO 1) or paid to (IO 2) an account (ActionNr 6), optionally for a visit or direct sale.
-- ReceiptItem: receipt lines per pay type with the cash box or bank account that took them.
-- OutgoingsType: expense categories.
-- CashTransaction: cash box movements not made by receipts (expenses, transfers).
-- BankTransaction: bank movements not made by receipts (expenses, deposits).
-- LabTestGroup: lab test groups (Hemogram, Biyokimya, ...).
-- LabTest: lab tests with unit, reference min/max and whether the result is (+)/(-).
-- LabRequest: lab requests for an animal.
-- LabRequestItem: measured value (or (+)/(-) finding) of each test of a request.
-- PacsGroup: imaging groups (Röntgen, Ultrason, ...).
-- PacsCode: imaging procedures with code and modality.
-- PacsRequest: imaging requests (StudyInstanceUID empty until the images reach the PACS).
-- Survey: surveys.
-- SurveyQuestion: questions of a survey, grouped by Title.
-- SurveyOption: answer choices of a question.
-- SurveyAnswer: individual answers given (one chosen option each).
-- View AccountTransaction: the account ledger computed from all documents (Debt, Paid per row).
-- View StockLedger: signed stock quantities per product, warehouse and lot from movements and document lines.
-- View CashMovement: cash box movements from receipts and cash transactions.
-- View BankMovement: bank movements from receipts and bank transactions.

CREATE TABLE Company (
  IDCompany INT PRIMARY KEY,
  ClinicName VARCHAR(100) NOT NULL DEFAULT '',
  Code VARCHAR(20) NOT NULL DEFAULT '',
  DBName VARCHAR(50) NOT NULL DEFAULT '',
  IPString VARCHAR(50) NOT NULL DEFAULT ''
);

CREATE TABLE Department (
  IDDepartment SMALLINT PRIMARY KEY,
  Name VARCHAR(60) NOT NULL DEFAULT ''
);

CREATE TABLE Personnel (
  IDPersonnel SMALLINT PRIMARY KEY,
  IDCompany INT NOT NULL REFERENCES Company,
  IDDepartment SMALLINT NOT NULL REFERENCES Department,
  Name VARCHAR(100) NOT NULL DEFAULT '',
  Title VARCHAR(60) NOT NULL DEFAULT '',
  Username VARCHAR(50) NOT NULL DEFAULT '',
  Password VARCHAR(50) NOT NULL DEFAULT '',
  Gsm VARCHAR(20) NOT NULL DEFAULT '',
  Email VARCHAR(100) NOT NULL DEFAULT '',
  IsActive BOOLEAN NOT NULL DEFAULT TRUE
);

CREATE TABLE Role (
  RoleCode VARCHAR(30) PRIMARY KEY,
  RoleName VARCHAR(80) NOT NULL DEFAULT ''
);

CREATE TABLE PersonnelRole (
  IDPersonnel SMALLINT NOT NULL REFERENCES Personnel,
  RoleCode VARCHAR(30) NOT NULL REFERENCES Role,
  RoleValue BOOLEAN NOT NULL DEFAULT TRUE,
  PRIMARY KEY (IDPersonnel, RoleCode)
);

CREATE TABLE Account (
  IDAccount INT PRIMARY KEY,
  AccountType TINYINT NOT NULL DEFAULT 1,
  ProtocolNr VARCHAR(20) NOT NULL DEFAULT '',
  Name VARCHAR(100) NOT NULL DEFAULT '',
  Gsm VARCHAR(20) NOT NULL DEFAULT '',
  Tel1 VARCHAR(20) NOT NULL DEFAULT '',
  Email VARCHAR(100) NOT NULL DEFAULT '',
  IdentityNr VARCHAR(11) NOT NULL DEFAULT '',
  BirthDate DATE,
  Job VARCHAR(60) NOT NULL DEFAULT '',
  City VARCHAR(40) NOT NULL DEFAULT '',
  Town VARCHAR(40) NOT NULL DEFAULT '',
  District VARCHAR(60) NOT NULL DEFAULT '',
  Address VARCHAR(250) NOT NULL DEFAULT '',
  Info VARCHAR(500) NOT NULL DEFAULT '',
  Description VARCHAR(500) NOT NULL DEFAULT '',
  StatusFlag BOOLEAN NOT NULL DEFAULT TRUE,
  CreateDate DATE NOT NULL DEFAULT CURRENT_DATE
);
CREATE INDEX IX_Account_Type ON Account(AccountType, Name);

CREATE TABLE AnimalType (
  IDAnimalType INT PRIMARY KEY,
  Name VARCHAR(40) NOT NULL DEFAULT ''
);

CREATE TABLE Breed (
  IDBreed INT PRIMARY KEY,
  IDAnimalType INT NOT NULL REFERENCES AnimalType,
  Name VARCHAR(60) NOT NULL DEFAULT ''
);

CREATE TABLE Animal (
  IDAnimal INT PRIMARY KEY,
  IDAccount INT NOT NULL REFERENCES Account,
  Name VARCHAR(60) NOT NULL DEFAULT '',
  ProtocolNr VARCHAR(20) NOT NULL DEFAULT '',
  CardNr VARCHAR(20) NOT NULL DEFAULT '',
  ChipNr VARCHAR(20) NOT NULL DEFAULT '',
  IDAnimalType INT NOT NULL REFERENCES AnimalType,
  IDBreed INT REFERENCES Breed,
  Gender VARCHAR(10) NOT NULL DEFAULT '',
  Color VARCHAR(40) NOT NULL DEFAULT '',
  BirthDate DATE,
  Weight DECIMAL(6,2),
  Kind VARCHAR(40) NOT NULL DEFAULT '',
  NutritionalType VARCHAR(40) NOT NULL DEFAULT '',
  Mating BOOLEAN NOT NULL DEFAULT FALSE,
  Adopt BOOLEAN NOT NULL DEFAULT FALSE,
  Status TINYINT NOT NULL DEFAULT 1,
  Info VARCHAR(500) NOT NULL DEFAULT '',
  Description VARCHAR(500) NOT NULL DEFAULT '',
  CreateDate DATE NOT NULL DEFAULT CURRENT_DATE
);
CREATE INDEX IX_Animal_Account ON Animal(IDAccount);

CREATE TABLE TaskType (
  IDTaskType INT PRIMARY KEY,
  Name VARCHAR(60) NOT NULL DEFAULT ''
);

CREATE TABLE VaccinePack (
  IDVaccinePack INT PRIMARY KEY,
  IDAnimalType INT REFERENCES AnimalType,
  Name VARCHAR(80) NOT NULL DEFAULT ''
);

CREATE TABLE Task (
  IDTask INT PRIMARY KEY,
  IDAccount INT NOT NULL REFERENCES Account,
  IDAnimal INT REFERENCES Animal,
  IDTaskType INT NOT NULL REFERENCES TaskType,
  IDVaccinePack INT REFERENCES VaccinePack,
  IDPersonnel SMALLINT REFERENCES Personnel,
  StartDate TIMESTAMP NOT NULL,
  EndDate TIMESTAMP,
  Status TINYINT NOT NULL DEFAULT 1,
  Info VARCHAR(500) NOT NULL DEFAULT '',
  Description VARCHAR(500) NOT NULL DEFAULT ''
);
CREATE INDEX IX_Task_Date ON Task(StartDate);
CREATE INDEX IX_Task_Account ON Task(IDAccount);
CREATE INDEX IX_Task_Animal ON Task(IDAnimal);

CREATE TABLE Unit (
  IDUnit INT PRIMARY KEY,
  Name VARCHAR(30) NOT NULL DEFAULT ''
);

CREATE TABLE ProductType (
  IDProductType INT PRIMARY KEY,
  Name VARCHAR(60) NOT NULL DEFAULT '',
  StockTracked BOOLEAN NOT NULL DEFAULT TRUE
);

CREATE TABLE Product (
  IDProduct INT PRIMARY KEY,
  Code VARCHAR(30) NOT NULL DEFAULT '',
  Barcode VARCHAR(30) NOT NULL DEFAULT '',
  Name VARCHAR(150) NOT NULL DEFAULT '',
  IDProductType INT NOT NULL REFERENCES ProductType,
  IDUnit INT NOT NULL REFERENCES Unit,
  PurchasePrice DECIMAL(18,2) NOT NULL DEFAULT 0,
  PurchaseTaxRate DECIMAL(5,2) NOT NULL DEFAULT 20,
  PurchasePriceIncludedTax BOOLEAN NOT NULL DEFAULT FALSE,
  SalePrice DECIMAL(18,2) NOT NULL DEFAULT 0,
  SaleTaxRate DECIMAL(5,2) NOT NULL DEFAULT 20,
  SalePriceIncludedTax BOOLEAN NOT NULL DEFAULT TRUE,
  MinQuantity DECIMAL(18,3) NOT NULL DEFAULT 0,
  IsActive BOOLEAN NOT NULL DEFAULT TRUE
);
CREATE INDEX IX_Product_Barcode ON Product(Barcode);

CREATE TABLE Warehouse (
  IDWarehouse INT PRIMARY KEY,
  Name VARCHAR(60) NOT NULL DEFAULT ''
);

CREATE TABLE StockMovement (
  IDStockMovement INT PRIMARY KEY,
  IDProduct INT NOT NULL REFERENCES Product,
  IDWarehouse INT NOT NULL REFERENCES Warehouse,
  MovementDate DATE NOT NULL,
  ExpirationDate DATE,
  Quantity DECIMAL(18,3) NOT NULL,
  Description VARCHAR(250) NOT NULL DEFAULT ''
);
CREATE INDEX IX_StockMovement_Product ON StockMovement(IDProduct, IDWarehouse);

CREATE TABLE ActionType (
  ActionNr TINYINT PRIMARY KEY,
  Name VARCHAR(40) NOT NULL DEFAULT ''
);

CREATE TABLE Examination (
  IDExamination INT PRIMARY KEY,
  IDAccount INT NOT NULL REFERENCES Account,
  IDAnimal INT NOT NULL REFERENCES Animal,
  IDPersonnel SMALLINT REFERENCES Personnel,
  ActionDate TIMESTAMP NOT NULL,
  InvoiceNr VARCHAR(30) NOT NULL DEFAULT '',
  Description VARCHAR(500) NOT NULL DEFAULT ''
);
CREATE INDEX IX_Examination_Account ON Examination(IDAccount);
CREATE INDEX IX_Examination_Animal ON Examination(IDAnimal);

CREATE TABLE ExaminationDetail (
  IDExamination INT PRIMARY KEY REFERENCES Examination,
  ExamType TINYINT NOT NULL DEFAULT 1,
  ControlDate DATE,
  AnimalWeight DECIMAL(6,2),
  BodyTemp DECIMAL(4,1),
  RespiratoryRate SMALLINT,
  PulseRate SMALLINT,
  GeneralStatus VARCHAR(100) NOT NULL DEFAULT '',
  CapillaryFill VARCHAR(60) NOT NULL DEFAULT '',
  LymphNodes VARCHAR(100) NOT NULL DEFAULT '',
  MucousMembranes VARCHAR(100) NOT NULL DEFAULT '',
  StructureOfHair VARCHAR(100) NOT NULL DEFAULT '',
  DegreeOfDehydration VARCHAR(60) NOT NULL DEFAULT '',
  Anamnesis VARCHAR(1000) NOT NULL DEFAULT '',
  Symptoms VARCHAR(500) NOT NULL DEFAULT '',
  DiseaseDiagnosis VARCHAR(500) NOT NULL DEFAULT '',
  TreatmentShape VARCHAR(1000) NOT NULL DEFAULT '',
  Description VARCHAR(1000) NOT NULL DEFAULT ''
);

CREATE TABLE DirectSale (
  IDDirectSale INT PRIMARY KEY,
  IDAccount INT NOT NULL REFERENCES Account,
  IDAnimal INT REFERENCES Animal,
  IDPersonnel SMALLINT REFERENCES Personnel,
  ActionDate TIMESTAMP NOT NULL,
  InvoiceNr VARCHAR(30) NOT NULL DEFAULT '',
  Description VARCHAR(500) NOT NULL DEFAULT ''
);
CREATE INDEX IX_DirectSale_Account ON DirectSale(IDAccount);

CREATE TABLE Purchase (
  IDPurchase INT PRIMARY KEY,
  IDAccount INT NOT NULL REFERENCES Account,
  ActionDate TIMESTAMP NOT NULL,
  InvoiceNr VARCHAR(30) NOT NULL DEFAULT '',
  Description VARCHAR(500) NOT NULL DEFAULT ''
);

CREATE TABLE Room (
  IDRoom INT PRIMARY KEY,
  IDDepartment SMALLINT NOT NULL REFERENCES Department,
  Name VARCHAR(40) NOT NULL DEFAULT ''
);

CREATE TABLE Hospitalization (
  IDHospitalization INT PRIMARY KEY,
  IDAccount INT NOT NULL REFERENCES Account,
  IDAnimal INT NOT NULL REFERENCES Animal,
  IDRoom INT NOT NULL REFERENCES Room,
  IDPersonnel SMALLINT REFERENCES Personnel,
  EntryDate TIMESTAMP NOT NULL,
  ExitDate TIMESTAMP,
  InvoiceNr VARCHAR(30) NOT NULL DEFAULT '',
  TreatmentShape VARCHAR(1000) NOT NULL DEFAULT '',
  Applications VARCHAR(1000) NOT NULL DEFAULT '',
  Description VARCHAR(1000) NOT NULL DEFAULT ''
);

CREATE TABLE SaleItem (
  IDSaleItem INT PRIMARY KEY,
  ActionNr TINYINT NOT NULL REFERENCES ActionType,
  IDKey INT NOT NULL,
  IDProduct INT NOT NULL REFERENCES Product,
  IDUnit INT NOT NULL REFERENCES Unit,
  IDWarehouse INT NOT NULL REFERENCES Warehouse,
  ExpirationDate DATE,
  Quantity DECIMAL(18,3) NOT NULL,
  UnitPrice DECIMAL(18,2) NOT NULL,
  TaxRate DECIMAL(5,2) NOT NULL DEFAULT 20,
  DiscountRate DECIMAL(5,2) NOT NULL DEFAULT 0,
  LineTotal DECIMAL(18,2) GENERATED ALWAYS AS (ROUND(Quantity * UnitPrice * (100 - DiscountRate) / 100, 2)),
  CHECK (ActionNr BETWEEN 1 AND 4)
);
CREATE INDEX IX_SaleItem_Key ON SaleItem(ActionNr, IDKey);
CREATE INDEX IX_SaleItem_Product ON SaleItem(IDProduct);

CREATE TABLE AccountVoucher (
  IDAccountVoucher INT PRIMARY KEY,
  IDAccount INT NOT NULL REFERENCES Account,
  IDAnimal INT REFERENCES Animal,
  ActionDate TIMESTAMP NOT NULL,
  VoucherNr VARCHAR(30) NOT NULL DEFAULT '',
  Debt DECIMAL(18,2) NOT NULL DEFAULT 0,
  Credit DECIMAL(18,2) NOT NULL DEFAULT 0,
  Description VARCHAR(500) NOT NULL DEFAULT ''
);

CREATE TABLE PayType (
  IDPayType INT PRIMARY KEY,
  Name VARCHAR(40) NOT NULL DEFAULT '',
  CashDailyField VARCHAR(20) NOT NULL DEFAULT ''
);

CREATE TABLE Cash (
  IDCash INT PRIMARY KEY,
  Name VARCHAR(60) NOT NULL DEFAULT ''
);

CREATE TABLE BankAccount (
  IDBankAccount INT PRIMARY KEY,
  BankName VARCHAR(60) NOT NULL DEFAULT '',
  Name VARCHAR(60) NOT NULL DEFAULT '',
  Iban VARCHAR(40) NOT NULL DEFAULT ''
);

CREATE TABLE Receipt (
  IDReceipt INT PRIMARY KEY,
  IDAccount INT NOT NULL REFERENCES Account,
  IDAnimal INT REFERENCES Animal,
  IDExamination INT REFERENCES Examination,
  IDDirectSale INT REFERENCES DirectSale,
  IO TINYINT NOT NULL DEFAULT 1,
  ReceiptNr VARCHAR(30) NOT NULL DEFAULT '',
  TransactionDate TIMESTAMP NOT NULL,
  IDPersonnel SMALLINT REFERENCES Personnel,
  Description VARCHAR(500) NOT NULL DEFAULT ''
);
CREATE INDEX IX_Receipt_Account ON Receipt(IDAccount);

CREATE TABLE ReceiptItem (
  IDReceiptItem INT PRIMARY KEY,
  IDReceipt INT NOT NULL REFERENCES Receipt,
  IDPayType INT NOT NULL REFERENCES PayType,
  IDCash INT REFERENCES Cash,
  IDBankAccount INT REFERENCES BankAccount,
  Amount DECIMAL(18,2) NOT NULL,
  DocumentNr VARCHAR(30) NOT NULL DEFAULT '',
  DueDate DATE
);
CREATE INDEX IX_ReceiptItem_Receipt ON ReceiptItem(IDReceipt);

CREATE TABLE OutgoingsType (
  IDOutgoingsType INT PRIMARY KEY,
  Name VARCHAR(60) NOT NULL DEFAULT ''
);

CREATE TABLE CashTransaction (
  IDCashTransaction INT PRIMARY KEY,
  IDCash INT NOT NULL REFERENCES Cash,
  IO TINYINT NOT NULL,
  TransactionDate TIMESTAMP NOT NULL,
  Name VARCHAR(100) NOT NULL DEFAULT '',
  IDOutgoingsType INT REFERENCES OutgoingsType,
  Amount DECIMAL(18,2) NOT NULL,
  Description VARCHAR(500) NOT NULL DEFAULT ''
);

CREATE TABLE BankTransaction (
  IDBankTransaction INT PRIMARY KEY,
  IDBankAccount INT NOT NULL REFERENCES BankAccount,
  IDPayType INT NOT NULL DEFAULT 3 REFERENCES PayType,
  IO TINYINT NOT NULL,
  TransactionDate TIMESTAMP NOT NULL,
  Name VARCHAR(100) NOT NULL DEFAULT '',
  IDOutgoingsType INT REFERENCES OutgoingsType,
  Amount DECIMAL(18,2) NOT NULL,
  Description VARCHAR(500) NOT NULL DEFAULT ''
);

CREATE TABLE LabTestGroup (
  IDLabTestGroup INT PRIMARY KEY,
  Name VARCHAR(60) NOT NULL DEFAULT '',
  OrderNr INT NOT NULL DEFAULT 0
);

CREATE TABLE LabTest (
  IDLabTest INT PRIMARY KEY,
  IDLabTestGroup INT NOT NULL REFERENCES LabTestGroup,
  OrderNr INT NOT NULL DEFAULT 0,
  Name VARCHAR(60) NOT NULL DEFAULT '',
  Unit VARCHAR(20) NOT NULL DEFAULT '',
  MinValue DECIMAL(12,3),
  MaxValue DECIMAL(12,3),
  IsQualitative BOOLEAN NOT NULL DEFAULT FALSE
);

CREATE TABLE LabRequest (
  IDLabRequest INT PRIMARY KEY,
  IDAccount INT NOT NULL REFERENCES Account,
  IDAnimal INT NOT NULL REFERENCES Animal,
  IDPersonnel SMALLINT REFERENCES Personnel,
  RequestDate TIMESTAMP NOT NULL,
  RequestNr VARCHAR(30) NOT NULL DEFAULT '',
  Description VARCHAR(500) NOT NULL DEFAULT ''
);

CREATE TABLE LabRequestItem (
  IDLabRequestItem INT PRIMARY KEY,
  IDLabRequest INT NOT NULL REFERENCES LabRequest,
  IDLabTest INT NOT NULL REFERENCES LabTest,
  LabValue DECIMAL(12,3),
  Finding VARCHAR(10) NOT NULL DEFAULT ''
);
CREATE INDEX IX_LabRequestItem_Request ON LabRequestItem(IDLabRequest);

CREATE TABLE PacsGroup (
  IDPacsGroup INT PRIMARY KEY,
  Name VARCHAR(60) NOT NULL DEFAULT ''
);

CREATE TABLE PacsCode (
  IDPacsCode INT PRIMARY KEY,
  IDPacsGroup INT NOT NULL REFERENCES PacsGroup,
  Code VARCHAR(30) NOT NULL DEFAULT '',
  Name VARCHAR(80) NOT NULL DEFAULT '',
  Modality VARCHAR(10) NOT NULL DEFAULT ''
);

CREATE TABLE PacsRequest (
  IDPacsRequest INT PRIMARY KEY,
  IDAccount INT NOT NULL REFERENCES Account,
  IDAnimal INT NOT NULL REFERENCES Animal,
  IDPersonnel SMALLINT NOT NULL REFERENCES Personnel,
  IDPacsCode INT NOT NULL REFERENCES PacsCode,
  RequestDate TIMESTAMP NOT NULL,
  RequestReason VARCHAR(500) NOT NULL DEFAULT '',
  Description VARCHAR(500) NOT NULL DEFAULT '',
  AccessionNr VARCHAR(30) NOT NULL DEFAULT '',
  StudyInstanceUID VARCHAR(100) NOT NULL DEFAULT ''
);

CREATE TABLE Survey (
  IDSurvey INT PRIMARY KEY,
  Name VARCHAR(100) NOT NULL DEFAULT '',
  StartDate DATE,
  IsActive BOOLEAN NOT NULL DEFAULT TRUE
);

CREATE TABLE SurveyQuestion (
  IDSurveyQuestion INT PRIMARY KEY,
  IDSurvey INT NOT NULL REFERENCES Survey,
  OrderNr INT NOT NULL DEFAULT 0,
  Title VARCHAR(100) NOT NULL DEFAULT '',
  Question VARCHAR(250) NOT NULL DEFAULT ''
);

CREATE TABLE SurveyOption (
  IDSurveyOption INT PRIMARY KEY,
  IDSurveyQuestion INT NOT NULL REFERENCES SurveyQuestion,
  OrderNr INT NOT NULL DEFAULT 0,
  Answer VARCHAR(100) NOT NULL DEFAULT ''
);

CREATE TABLE SurveyAnswer (
  IDSurveyAnswer INT PRIMARY KEY,
  IDSurveyOption INT NOT NULL REFERENCES SurveyOption,
  IDAccount INT REFERENCES Account,
  AnswerDate TIMESTAMP NOT NULL
);
CREATE INDEX IX_SurveyAnswer_Option ON SurveyAnswer(IDSurveyOption);

CREATE VIEW AccountTransaction AS
SELECT d.ActionNr, d.IDKey, d.IDAccount, a.AccountType, d.IDAnimal, d.ActionDate, d.InvoiceNr,
       CASE WHEN d.ActionNr = 6 AND d.IO <> a.AccountType THEN 'İade'
            WHEN d.ActionNr = 6 AND a.AccountType = 2 THEN 'Ödeme' ELSE t.Name END AS ActionType,
       CASE WHEN d.ActionNr = 6 AND d.IO <> a.AccountType THEN d.Paid ELSE d.Debt END AS Debt,
       CASE WHEN d.ActionNr = 6 AND d.IO <> a.AccountType THEN 0 ELSE d.Paid END AS Paid,
       d.Description
FROM (
  SELECT 1 AS ActionNr, e.IDExamination AS IDKey, e.IDAccount, e.IDAnimal, e.ActionDate, e.InvoiceNr,
         COALESCE((SELECT SUM(s.LineTotal) FROM SaleItem s
                   WHERE s.ActionNr = 1 AND s.IDKey = e.IDExamination), 0) AS Debt,
         0 AS Paid, 0 AS IO, e.Description
  FROM Examination e
  UNION ALL
  SELECT 2, p.IDPurchase, p.IDAccount, NULL, p.ActionDate, p.InvoiceNr,
         COALESCE((SELECT SUM(s.LineTotal) FROM SaleItem s
                   WHERE s.ActionNr = 2 AND s.IDKey = p.IDPurchase), 0),
         0, 0, p.Description
  FROM Purchase p
  UNION ALL
  SELECT 3, ds.IDDirectSale, ds.IDAccount, ds.IDAnimal, ds.ActionDate, ds.InvoiceNr,
         COALESCE((SELECT SUM(s.LineTotal) FROM SaleItem s
                   WHERE s.ActionNr = 3 AND s.IDKey = ds.IDDirectSale), 0),
         0, 0, ds.Description
  FROM DirectSale ds
  UNION ALL
  SELECT 4, h.IDHospitalization, h.IDAccount, h.IDAnimal, h.EntryDate, h.InvoiceNr,
         COALESCE((SELECT SUM(s.LineTotal) FROM SaleItem s
                   WHERE s.ActionNr = 4 AND s.IDKey = h.IDHospitalization), 0),
         0, 0, h.Description
  FROM Hospitalization h
  UNION ALL
  SELECT 5, v.IDAccountVoucher, v.IDAccount, v.IDAnimal, v.ActionDate, v.VoucherNr, v.Debt, v.Credit, 0, v.Description
  FROM AccountVoucher v
  UNION ALL
  SELECT 6, r.IDReceipt, r.IDAccount, COALESCE(r.IDAnimal, e.IDAnimal, ds.IDAnimal), r.TransactionDate, r.ReceiptNr,
         0, COALESCE((SELECT SUM(i.Amount) FROM ReceiptItem i WHERE i.IDReceipt = r.IDReceipt), 0), r.IO, r.Description
  FROM Receipt r
  LEFT JOIN Examination e ON e.IDExamination = r.IDExamination
  LEFT JOIN DirectSale ds ON ds.IDDirectSale = r.IDDirectSale
) d
JOIN Account a ON a.IDAccount = d.IDAccount
JOIN ActionType t ON t.ActionNr = d.ActionNr;

CREATE VIEW StockLedger AS
SELECT m.IDProduct, m.IDWarehouse, m.ExpirationDate, m.Quantity, CAST(NULL AS TINYINT) AS ActionNr, CAST(NULL AS INT) AS IDKey
FROM StockMovement m
UNION ALL
SELECT s.IDProduct, s.IDWarehouse, s.ExpirationDate,
       CASE WHEN s.ActionNr = 2 THEN s.Quantity ELSE -s.Quantity END, s.ActionNr, s.IDKey
FROM SaleItem s
JOIN Product p ON p.IDProduct = s.IDProduct
JOIN ProductType pt ON pt.IDProductType = p.IDProductType
WHERE pt.StockTracked;

CREATE VIEW CashMovement AS
SELECT c.IDCash, c.IO, c.TransactionDate, c.Name, c.IDOutgoingsType, c.Amount, c.Description,
       CAST(NULL AS INT) AS IDReceipt
FROM CashTransaction c
UNION ALL
SELECT i.IDCash, r.IO, r.TransactionDate, a.Name, CAST(NULL AS INT), i.Amount, r.Description, r.IDReceipt
FROM ReceiptItem i
JOIN Receipt r ON r.IDReceipt = i.IDReceipt
JOIN Account a ON a.IDAccount = r.IDAccount
WHERE i.IDCash IS NOT NULL;

CREATE VIEW BankMovement AS
SELECT b.IDBankAccount, b.IDPayType, b.IO, b.TransactionDate, b.Name, b.IDOutgoingsType, b.Amount, b.Description,
       CAST(NULL AS INT) AS IDReceipt
FROM BankTransaction b
UNION ALL
SELECT i.IDBankAccount, i.IDPayType, r.IO, r.TransactionDate, a.Name, CAST(NULL AS INT), i.Amount, r.Description, r.IDReceipt
FROM ReceiptItem i
JOIN Receipt r ON r.IDReceipt = i.IDReceipt
JOIN Account a ON a.IDAccount = r.IDAccount
WHERE i.IDBankAccount IS NOT NULL;
