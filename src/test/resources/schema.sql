CREATE TABLE person (id BIGINT PRIMARY KEY, created BIGINT, updated BIGINT, created_day BIGINT, name VARCHAR, age INT);
