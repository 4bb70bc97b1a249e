create table if not exists interface_task (id int, taskName varchar);
